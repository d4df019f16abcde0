/*
 * Fills GenderRanksInteractor's two ApiClient fields from two providers: the first provider fills
 * dwDataSource and the second fills zsDataSource. Both providers have the same type, so only
 * argument order tells them apart.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GenderRanksInteractorMembersInjector implements MembersInjector<GenderRanksInteractor> {
  private final Provider<ApiClient> dwDataSourceProvider;

  private final Provider<ApiClient> zsDataSourceProvider;

  public GenderRanksInteractorMembersInjector(
      Provider<ApiClient> dwDataSourceProvider, Provider<ApiClient> zsDataSourceProvider) {
    // Each assert runs only when assertions are enabled. A null provider is otherwise kept and
    // fails during injection.
    assert dwDataSourceProvider != null;
    this.dwDataSourceProvider = dwDataSourceProvider;
    assert zsDataSourceProvider != null;
    this.zsDataSourceProvider = zsDataSourceProvider;
  }

  public static MembersInjector<GenderRanksInteractor> create(
      Provider<ApiClient> dwDataSourceProvider, Provider<ApiClient> zsDataSourceProvider) {
    return new GenderRanksInteractorMembersInjector(
        dwDataSourceProvider, zsDataSourceProvider);
  }

  @Override public void injectMembers(GenderRanksInteractor instance) {
    // A null instance fails here, before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried once per injection, dwtype first.
    instance.dwDataSource = dwDataSourceProvider.get();
    instance.zsDataSource = zsDataSourceProvider.get();
  }
}
