/*
 * Dagger members injector for CityInteractorImpl: it sets the package-visible dwRepo field from a
 * Provider, and CityInteractorImpl_Factory invokes it right after construction.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityInteractorImpl_MembersInjector implements MembersInjector<CityInteractorImpl> {
    private final Provider<ApiClient> dwRepoProvider;

    public CityInteractorImpl_MembersInjector(Provider<ApiClient> dwRepoProvider) {
        // This is checked only when Java assertions are enabled; otherwise a null provider
        // surfaces later in injectMembers.
        assert dwRepoProvider != null;
        this.dwRepoProvider = dwRepoProvider;
    }

    public static MembersInjector<CityInteractorImpl> create(Provider<ApiClient> dwRepoProvider) {
        return new CityInteractorImpl_MembersInjector(dwRepoProvider);
    }

    @Override
    public void injectMembers(CityInteractorImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider once per injected instance; whether instances share one ApiClient
        // depends on that provider's scope.
        instance.dwRepo = dwRepoProvider.get();
    }
}
