/*
 * Injects a ChargeInteractor by taking an API client from the provider and assigning it to the
 * instance's dataSource field, its only injected member.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeInteractorMembersInjector implements MembersInjector<ChargeInteractor> {
    private final Provider<ApiClient> dataSource;

    public ChargeInteractorMembersInjector(Provider<ApiClient> dataSource) {
        assert dataSource != null;
        this.dataSource = dataSource;
    }

    public static MembersInjector<ChargeInteractor> create(Provider<ApiClient> dataSource) {
        return new ChargeInteractorMembersInjector(dataSource);
    }

    @Override
    public void injectMembers(ChargeInteractor instance) {
        // A null target is rejected before the provider is touched.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // The provider is asked on each injection, so the client's binding decides whether
        // instances share one client.
        instance.dataSource = dataSource.get();
    }
}
