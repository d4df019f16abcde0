/*
 * Fills two ApiClient fields of a KeywordInteractorImpl, dataSource and zsDataSource, from two
 * providers. The first provider feeds dataSource and the second feeds zsDataSource. It writes the
 * fields directly, so it depends on their names and on sharing the package with that class.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SourceFieldsMembersInjector implements MembersInjector<KeywordInteractorImpl> {
    private final Provider<ApiClient> dwSourceProvider;
    private final Provider<ApiClient> zsSourceProvider;

    public SourceFieldsMembersInjector(Provider<ApiClient> dwSourceProvider, Provider<ApiClient> zsSourceProvider) {
        // These asserts take effect only when Java assertions are enabled.
        assert dwSourceProvider != null;
        this.dwSourceProvider = dwSourceProvider;
        assert zsSourceProvider != null;
        this.zsSourceProvider = zsSourceProvider;
    }

    /**
     * The parameter names are generic, but order matters: provider becomes the source for
     * dataSource and provider2 the source for zsDataSource.
     */
    public static MembersInjector<KeywordInteractorImpl> create(Provider<ApiClient> provider, Provider<ApiClient> provider2) {
        return new SourceFieldsMembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(KeywordInteractorImpl keywordInteractorImpl) {
        // A null target is rejected before either provider is called.
        if (keywordInteractorImpl == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are called on every injection; whether instances share a client depends
        // on the binding's scope.
        keywordInteractorImpl.dataSource = this.dwSourceProvider.get();
        keywordInteractorImpl.zsDataSource = this.zsSourceProvider.get();
    }
}
