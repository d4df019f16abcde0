/*
 * Sets the dwDataSource field of a RecommendInteractor from one Provider;
 * RecommendInteractorFactory invokes it on each new instance.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendInteractorMembersInjector
        implements MembersInjector<RecommendInteractor>
{
    private final Provider<ApiClient>
            dataSourceProvider;

    public RecommendInteractorMembersInjector(
            Provider<ApiClient> dataSourceProvider)
    {
        // Skipped when assertions are disabled, in which case a null provider fails on the first
        // injection.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<RecommendInteractor> create(
            Provider<ApiClient> dataSourceProvider)
    {
        return new RecommendInteractorMembersInjector(dataSourceProvider);
    }

    @Override
    public void injectMembers(RecommendInteractor instance)
    {
        // A null target is refused before any provider lookup.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked for an ApiClient on every injection.
        instance.dwDataSource = dataSourceProvider.get();
    }
}
