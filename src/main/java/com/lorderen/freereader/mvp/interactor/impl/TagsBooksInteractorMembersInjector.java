/*
 * Fills the two ApiClient fields of a TagsBooksInteractor from two Providers.
 * TagsBooksInteractorFactory calls injectMembers on every instance it creates.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagsBooksInteractorMembersInjector
        implements MembersInjector<TagsBooksInteractor>
{
    /**
     * The first provider always backs dwDataSource and the second zsDataSource. Both have the same
     * type, so swapping the constructor arguments compiles but reverses primary and fallback.
     */
    private final Provider<ApiClient>
            dwDataSourceProvider;
    private final Provider<ApiClient>
            zsDataSourceProvider;

    public TagsBooksInteractorMembersInjector(
            Provider<ApiClient> dwDataSourceProvider, Provider<ApiClient> zsDataSourceProvider)
    {
        // These asserts do nothing when assertions are disabled.
        assert dwDataSourceProvider != null;
        this.dwDataSourceProvider = dwDataSourceProvider;
        assert zsDataSourceProvider != null;
        this.zsDataSourceProvider = zsDataSourceProvider;
    }

    public static MembersInjector<TagsBooksInteractor> create(
            Provider<ApiClient> dwDataSourceProvider, Provider<ApiClient> zsDataSourceProvider)
    {
        return new TagsBooksInteractorMembersInjector(dwDataSourceProvider, zsDataSourceProvider);
    }

    @Override
    public void injectMembers(TagsBooksInteractor instance)
    {
        // A null instance is rejected before either provider is used.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // dw is resolved before zs, once each per injection.
        instance.dwDataSource = dwDataSourceProvider.get();
        instance.zsDataSource = zsDataSourceProvider.get();
    }
}
