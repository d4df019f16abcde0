/*
 * Fills RankBooksInteractor's two ApiClient fields from two providers: the first provider fills
 * dwDataSource, used for the primary request, and the second fills zsDataSource, used as the
 * fallback. Both share one type, so swapping create's arguments would silently swap primary and
 * fallback.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankBooksInteractorMembersInjector implements MembersInjector<RankBooksInteractor> {
  private final Provider<ApiClient> dwDataSourceProvider;

  private final Provider<ApiClient> zsDataSourceProvider;

  public RankBooksInteractorMembersInjector(
      Provider<ApiClient> dwDataSourceProvider, Provider<ApiClient> zsDataSourceProvider) {
    // Each assert runs only when assertions are enabled. A null provider is otherwise kept and
    // fails during injection.
    assert dwDataSourceProvider != null;
    this.dwDataSourceProvider = dwDataSourceProvider;
    assert zsDataSourceProvider != null;
    this.zsDataSourceProvider = zsDataSourceProvider;
  }

  public static MembersInjector<RankBooksInteractor> create(
      Provider<ApiClient> dwDataSourceProvider, Provider<ApiClient> zsDataSourceProvider) {
    return new RankBooksInteractorMembersInjector(
        dwDataSourceProvider, zsDataSourceProvider);
  }

  @Override public void injectMembers(RankBooksInteractor instance) {
    // A null instance fails here, before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried once per injection, dwtype first.
    instance.dwDataSource = dwDataSourceProvider.get();
    instance.zsDataSource = zsDataSourceProvider.get();
  }
}
