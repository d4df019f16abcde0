/*
 * Fills the dwDataSource field of an OrderInteractor from a single Provider.
 * OrderInteractorFactory calls it right after constructing each instance.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInteractorMembersInjector
        implements MembersInjector<OrderInteractor>
{
    private final Provider<ApiClient>
            dataSourceProvider;

    public OrderInteractorMembersInjector(
            Provider<ApiClient> dataSourceProvider)
    {
        // With assertions off, a null provider is stored and fails only when injectMembers calls
        // get.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<OrderInteractor> create(
            Provider<ApiClient> dataSourceProvider)
    {
        return new OrderInteractorMembersInjector(dataSourceProvider);
    }

    @Override
    public void injectMembers(OrderInteractor instance)
    {
        // A null target is rejected before the provider is consulted.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whatever the provider returns, null included, is stored without a check.
        instance.dwDataSource = dataSourceProvider.get();
    }
}
