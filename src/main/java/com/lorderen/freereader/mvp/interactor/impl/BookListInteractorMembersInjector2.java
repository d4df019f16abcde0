/*
 * Sets dwSource and zsSource on a BookListInteractor2 from two providers, in that order. The first
 * provider feeds dwSource and the second feeds zsSource, so create needs them in that order too.
 * The fields are written directly, which needs the same package as the interactor.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookListInteractorMembersInjector2 implements MembersInjector<BookListInteractor2> {
    private final Provider<ApiClient> dwSourceProvider;
    private final Provider<ApiClient> zsSourceProvider;

    public BookListInteractorMembersInjector2(Provider<ApiClient> dwSourceProvider, Provider<ApiClient> zsSourceProvider) {
        // Java assert statements run only with assertions enabled, so this does not guard
        // production builds by itself.
        assert dwSourceProvider != null;
        this.dwSourceProvider = dwSourceProvider;
        assert zsSourceProvider != null;
        this.zsSourceProvider = zsSourceProvider;
    }

    public static MembersInjector<BookListInteractor2> create(Provider<ApiClient> dwSourceProvider, Provider<ApiClient> zsSourceProvider) {
        return new BookListInteractorMembersInjector2(dwSourceProvider, zsSourceProvider);
    }

    @Override
    public void injectMembers(BookListInteractor2 bookListInteractor2) {
        // A null target fails fast with a clear message before any provider is called.
        if (bookListInteractor2 == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are called on every injection; whether the clients are shared depends on
        // the binding's scope.
        bookListInteractor2.dwSource = this.dwSourceProvider.get();
        bookListInteractor2.zsSource = this.zsSourceProvider.get();
    }
}
