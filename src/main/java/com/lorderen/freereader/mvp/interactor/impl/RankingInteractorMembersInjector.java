/*
 * Assigns the dataSource field of a RankingInteractor from one Provider. RankingInteractorFactory
 * applies it to each instance it builds.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingInteractorMembersInjector implements MembersInjector<RankingInteractor>
{
    private final Provider<ApiClient>
            dataSourceProvider;

    public RankingInteractorMembersInjector(Provider<ApiClient> dataSourceProvider)
    {
        // Only checked when assertions are enabled; otherwise a null provider fails later at get.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public void injectMembers(RankingInteractor instance)
    {
        // Rejects a null target with an explicit NullPointerException and message before any field
        // is written.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One provider call per injected instance.
        instance.dataSource = dataSourceProvider.get();
    }

    public static MembersInjector<RankingInteractor> create(
            Provider<ApiClient> dataSourceProvider)
    {
        return new RankingInteractorMembersInjector(dataSourceProvider);
    }
}
