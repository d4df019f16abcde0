/*
 * Assigns dwSource and zsSource on a ChapterListInteractor from two providers. The first provider
 * feeds dwSource and the second feeds zsSource, so create must receive them in that order. Direct
 * writes to the package-private fields tie this class to the interactor's package.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterListInteractorMembersInjector implements MembersInjector<ChapterListInteractor> {
    private final Provider<ApiClient> dwSourceProvider;
    private final Provider<ApiClient> zsSourceProvider;

    public ChapterListInteractorMembersInjector(Provider<ApiClient> dwSourceProvider, Provider<ApiClient> zsSourceProvider) {
        // This assert, like the next, runs only when Java assertions are enabled.
        assert dwSourceProvider != null;
        this.dwSourceProvider = dwSourceProvider;
        assert zsSourceProvider != null;
        this.zsSourceProvider = zsSourceProvider;
    }

    public static MembersInjector<ChapterListInteractor> create(Provider<ApiClient> dwSourceProvider, Provider<ApiClient> zsSourceProvider) {
        return new ChapterListInteractorMembersInjector(dwSourceProvider, zsSourceProvider);
    }

    @Override
    public void injectMembers(ChapterListInteractor chapterListInteractor) {
        // A null target is rejected before either provider is called.
        if (chapterListInteractor == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are called on every injection; sharing of the clients depends on the scope
        // of the named bindings.
        chapterListInteractor.dwSource = this.dwSourceProvider.get();
        chapterListInteractor.zsSource = this.zsSourceProvider.get();
    }
}
