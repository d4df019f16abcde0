/*
 * Fills MessageInteractor's dataSource field from a Provider of ApiClient. It runs right after
 * construction, so the field is set before fetchMessage is called.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageInteractorMembersInjector implements MembersInjector<MessageInteractor> {
  private final Provider<ApiClient> dataSourceProvider;

  public MessageInteractorMembersInjector(Provider<ApiClient> dataSourceProvider) {
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<MessageInteractor> create(Provider<ApiClient> dataSourceProvider) {
    return new MessageInteractorMembersInjector(dataSourceProvider);
  }

  @Override
  public void injectMembers(MessageInteractor instance) {
    // A null instance fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injection. Its scoping decides whether clients are shared.
    instance.dataSource = dataSourceProvider.get();
  }
}
