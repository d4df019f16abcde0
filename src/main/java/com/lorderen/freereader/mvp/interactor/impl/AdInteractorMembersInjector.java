/*
 * Fills the single injected field of AdInteractorImpl. Each injectMembers call takes a client from
 * the provider and assigns it to dataSource.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdInteractorMembersInjector implements MembersInjector<AdInteractorImpl> {
    private final Provider<ApiClient> dataSource;

    public AdInteractorMembersInjector(Provider<ApiClient> dataSource) {
        assert dataSource != null;
        this.dataSource = dataSource;
    }

    public static MembersInjector<AdInteractorImpl> create(Provider<ApiClient> dataSource) {
        return new AdInteractorMembersInjector(dataSource);
    }

    @Override
    public void injectMembers(AdInteractorImpl instance) {
        // A null target is rejected before the provider is asked for anything.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // The provider is queried on every injection, so its binding decides whether instances
        // share one client.
        instance.dataSource = dataSource.get();
    }
}
