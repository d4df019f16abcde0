/*
 * Dagger members injector for ChapterContentInteractor that fills its dwSource and chSource fields
 * from two ApiClient providers given at construction.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractorMembersInjector implements MembersInjector<ChapterContentInteractor> {
    private final Provider<ApiClient> dwRepoProvider;

    private final Provider<ApiClient> zsRepoProvider;

    /**
     * Both parameters share the type ApiClient, so argument order alone decides which source lands
     * in which field.
     */
    public InteractorMembersInjector(
            Provider<ApiClient> dwRepoProvider, Provider<ApiClient> zsRepoProvider) {
        assert dwRepoProvider != null;
        this.dwRepoProvider = dwRepoProvider;
        assert zsRepoProvider != null;
        this.zsRepoProvider = zsRepoProvider;
    }

    public static MembersInjector<ChapterContentInteractor> create(
            Provider<ApiClient> dwRepoProvider, Provider<ApiClient> zsRepoProvider) {
        return new InteractorMembersInjector(dwRepoProvider, zsRepoProvider);
    }

    @Override
    public void injectMembers(ChapterContentInteractor instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dwSource = dwRepoProvider.get();
        // The second provider, zsRepoProvider, feeds chSource; swapping the constructor arguments
        // would silently swap the two sources.
        instance.chSource = zsRepoProvider.get();
    }
}
