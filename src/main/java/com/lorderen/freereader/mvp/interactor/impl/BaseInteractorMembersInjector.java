/*
 * Injects a NotAdCountInteractor by taking an API client from the provider and writing it into the
 * instance's dwDataSource field. No other field of that class is set here.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInteractorMembersInjector implements MembersInjector<NotAdCountInteractor> {
    private final Provider<ApiClient> dataSource;

    public BaseInteractorMembersInjector(Provider<ApiClient> dataSource) {
        assert dataSource != null;
        this.dataSource = dataSource;
    }

    public static MembersInjector<NotAdCountInteractor> create(Provider<ApiClient> dataSource) {
        return new BaseInteractorMembersInjector(dataSource);
    }

    @Override
    public void injectMembers(NotAdCountInteractor instance) {
        // A null instance fails at once, before any provider call.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // The provider is consulted on each injection, so the client's binding decides whether
        // instances share it.
        instance.dwDataSource = dataSource.get();
    }
}
