/*
 * Sets the single ApiClient field of a NewSpecialBookInteractor from a Provider;
 * NewSpecialBookInteractorFactory runs it on each instance it creates.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSpecialBookInteractorMembersInjector
        implements MembersInjector<NewSpecialBookInteractor>
{
    private final Provider<ApiClient>
            dataSourceProvider;

    public NewSpecialBookInteractorMembersInjector(
            Provider<ApiClient> dataSourceProvider)
    {
        // Guards only when assertions are enabled; otherwise a null provider shows up as a
        // NullPointerException on the first injectMembers call.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public void injectMembers(NewSpecialBookInteractor instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection, not once in the constructor.
        instance.dwDataSource = dataSourceProvider.get();
    }

    public static MembersInjector<NewSpecialBookInteractor> create(
            Provider<ApiClient> dataSourceProvider)
    {
        return new NewSpecialBookInteractorMembersInjector(dataSourceProvider);
    }
}
