/*
 * Sets the single dwSource field of a PasswordInteractor from one provider. It writes the
 * package-private field directly, so it must stay in the interactor's package.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordInteractorMembersInjector implements MembersInjector<PasswordInteractor> {
    private final Provider<ApiClient> dwSourceProvider;

    public PasswordInteractorMembersInjector(Provider<ApiClient> dwSourceProvider) {
        // Java assert checks only when assertions are enabled; a null provider otherwise fails
        // inside injectMembers.
        assert dwSourceProvider != null;
        this.dwSourceProvider = dwSourceProvider;
    }

    public static MembersInjector<PasswordInteractor> create(Provider<ApiClient> dwSourceProvider) {
        return new PasswordInteractorMembersInjector(dwSourceProvider);
    }

    @Override
    public void injectMembers(PasswordInteractor passwordInteractor) {
        // A null target is rejected before the provider is called.
        if (passwordInteractor == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is called on every injection; whether the client is shared depends on the
        // binding's scope.
        passwordInteractor.dwSource = this.dwSourceProvider.get();
    }
}
