/*
 * Fills the two ApiClient fields of a BookDetailInteractor from a pair of providers. The first
 * provider feeds dwSource and the second feeds zsSource, so create must receive them in that
 * order. It writes the package-private fields directly, which needs this class to be in the
 * interactor's package.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailInteractorMembersInjector implements MembersInjector<BookDetailInteractor> {
    private final Provider<ApiClient> dwSourceProvider;
    private final Provider<ApiClient> zsSourceProvider;

    public BookDetailInteractorMembersInjector(Provider<ApiClient> dwSourceProvider, Provider<ApiClient> zsSourceProvider) {
        // These asserts check only when assertions are enabled; a null provider otherwise surfaces
        // as a NullPointerException inside injectMembers.
        assert dwSourceProvider != null;
        this.dwSourceProvider = dwSourceProvider;
        assert zsSourceProvider != null;
        this.zsSourceProvider = zsSourceProvider;
    }

    public static MembersInjector<BookDetailInteractor> create(Provider<ApiClient> dwSourceProvider, Provider<ApiClient> zsSourceProvider) {
        return new BookDetailInteractorMembersInjector(dwSourceProvider, zsSourceProvider);
    }

    @Override
    public void injectMembers(BookDetailInteractor bookDetailInteractor) {
        // A null target is rejected before either provider is called.
        if (bookDetailInteractor == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are asked again on every injection. Whether instances share one client
        // depends on how the named binding is scoped.
        bookDetailInteractor.dwSource = this.dwSourceProvider.get();
        bookDetailInteractor.zsSource = this.zsSourceProvider.get();
    }
}
