/*
 * Fills AccountInteractor's dataSource field from a Provider of ApiClient. The factory runs this
 * right after construction, so the field is set before fetchData can be called.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountInteractorMembersInjector implements MembersInjector<AccountInteractor> {
  private final Provider<ApiClient> dataSourceProvider;

  public AccountInteractorMembersInjector(Provider<ApiClient> dataSourceProvider) {
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<AccountInteractor> create(Provider<ApiClient> dataSourceProvider) {
    return new AccountInteractorMembersInjector(dataSourceProvider);
  }

  @Override
  public void injectMembers(AccountInteractor instance) {
    // A null instance fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get() is called once per injection. Whether interactors share one client depends on
    // how that provider is scoped.
    instance.dataSource = dataSourceProvider.get();
  }
}
