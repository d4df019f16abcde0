/*
 * Sets the dataSource field of an existing NoAdPresenter to the ApiClient supplied by the
 * provider, and throws NullPointerException when given a null presenter.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.data.request.ApiClient;

public final class HomePresenterMembersInjector implements dagger.MembersInjector<NoAdPresenter> {
  private final javax.inject.Provider<ApiClient> dataSourceProvider;

  public HomePresenterMembersInjector(
      javax.inject.Provider<ApiClient> dataSourceProvider) {
    // This assert guards against a null provider only when assertions are enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(NoAdPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // A fresh get call is made for each presenter injected.
    instance.dataSource = dataSourceProvider.get();
  }

  public static dagger.MembersInjector<NoAdPresenter> create(
      javax.inject.Provider<ApiClient> dataSourceProvider) {
    return new HomePresenterMembersInjector(dataSourceProvider);
  }
}
