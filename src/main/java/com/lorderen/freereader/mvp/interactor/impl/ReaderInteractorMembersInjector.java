/*
 * Injects a SearchInteractorImpl with two API clients: dwRepo from the first provider and zsRepo
 * from the second. The constructor's argument order matters, because passing the providers the
 * other way round would swap the two sources without any error.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderInteractorMembersInjector implements MembersInjector<SearchInteractorImpl> {
    private final Provider<ApiClient> dwSource;
    private final Provider<ApiClient> zsSource;

    public ReaderInteractorMembersInjector(Provider<ApiClient> dwSource, Provider<ApiClient> zsSource) {
        assert dwSource != null;
        this.dwSource = dwSource;
        assert zsSource != null;
        this.zsSource = zsSource;
    }

    public static MembersInjector<SearchInteractorImpl> create(Provider<ApiClient> dwSource, Provider<ApiClient> zsSource) {
        return new ReaderInteractorMembersInjector(dwSource, zsSource);
    }

    @Override
    public void injectMembers(SearchInteractorImpl instance) {
        // A null target is rejected before either provider is asked.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // Both providers are queried on each call, in this fixed order. Their bindings decide
        // whether instances share clients.
        instance.dwRepo = dwSource.get();
        instance.zsRepo = zsSource.get();
    }
}
