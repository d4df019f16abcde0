/*
 * Sets the two ApiClient fields of a BookRecommendInteractor from two Providers;
 * BookRecommendInteractorFactory calls injectMembers on each instance it creates.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRecommendInteractorMembersInjector
        implements MembersInjector<BookRecommendInteractor>
{
    /**
     * Argument order matters: the first provider feeds dwDataSource and the second feeds
     * zsDataSource. Both have the same type, so swapping them compiles but swaps the primary and
     * fallback sources.
     */
    private final Provider<ApiClient>
            dwDataSourceProvider;
    private final Provider<ApiClient>
            zsDataSourceProvider;

    public BookRecommendInteractorMembersInjector(
            Provider<ApiClient> dwDataSourceProvider, Provider<ApiClient> zsDataSourceProvider)
    {
        assert dwDataSourceProvider != null;
        this.dwDataSourceProvider = dwDataSourceProvider;
        assert zsDataSourceProvider != null;
        this.zsDataSourceProvider = zsDataSourceProvider;
    }

    public static MembersInjector<BookRecommendInteractor> create(
            Provider<ApiClient> dwDataSourceProvider, Provider<ApiClient> zsDataSourceProvider)
    {
        return new BookRecommendInteractorMembersInjector(dwDataSourceProvider,
                zsDataSourceProvider);
    }

    @Override
    public void injectMembers(BookRecommendInteractor instance)
    {
        // The check runs before either provider is touched, so a null instance consumes nothing.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get is called once per injection, dw first and then zs.
        instance.dwDataSource = dwDataSourceProvider.get();
        instance.zsDataSource = zsDataSourceProvider.get();
    }

}
