/*
 * Fills DeleteBooksInteractor's dataSource field from a Provider of ApiClient. It runs right after
 * construction, so the field is set before subscribeBooks can use it.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeleteBooksInteractorMembersInjector implements MembersInjector<DeleteBooksInteractor> {
  private final Provider<ApiClient> dataSourceProvider;

  public DeleteBooksInteractorMembersInjector(Provider<ApiClient> dataSourceProvider) {
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<DeleteBooksInteractor> create(Provider<ApiClient> dataSourceProvider) {
    return new DeleteBooksInteractorMembersInjector(dataSourceProvider);
  }

  @Override
  public void injectMembers(DeleteBooksInteractor instance) {
    // A null instance fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injection. Its scoping decides whether clients are shared.
    instance.dataSource = dataSourceProvider.get();
  }
}
