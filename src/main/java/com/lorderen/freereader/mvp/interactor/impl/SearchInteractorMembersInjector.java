/*
 * Sets the two ApiClient fields of a SearchInteractor from two Providers. SearchInteractorFactory
 * runs this on each new instance.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchInteractorMembersInjector implements MembersInjector<SearchInteractor>
{
    /**
     * The first constructor argument always feeds dwDataSource and the second feeds zsDataSource.
     * Both are Provider<ApiClient>, so swapped arguments would compile and silently swap the
     * sources.
     */
    private final Provider<ApiClient>
            dwDataSourceProvider;
    private final Provider<ApiClient>
            zsDataSourceProvider;

    public SearchInteractorMembersInjector(Provider<ApiClient> dwDataSourceProvider, Provider<ApiClient> zsDataSourceProvider)
    {
        // Both asserts are inert unless assertions are enabled.
        assert dwDataSourceProvider != null;
        this.dwDataSourceProvider = dwDataSourceProvider;
        assert zsDataSourceProvider != null;
        this.zsDataSourceProvider = zsDataSourceProvider;
    }

    @Override
    public void injectMembers(SearchInteractor instance)
    {
        // Thrown before either provider is touched.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are called in field order, dw first and then zs, once each per injection.
        instance.dwDataSource = dwDataSourceProvider.get();
        instance.zsDataSource = zsDataSourceProvider.get();
    }

    public static MembersInjector<SearchInteractor> create(
            Provider<ApiClient> dwDataSourceProvider, Provider<ApiClient> zsDataSourceProvider)
    {
        return new SearchInteractorMembersInjector(dwDataSourceProvider, zsDataSourceProvider);
    }
}
