/*
 * Fills the two package-private fields of a LotteryPresenter, the ApiClient and the Context, from
 * providers captured at construction. Each injectMembers call asks both providers again, in field
 * order, so provider scoping decides whether instances are shared.
 */
package com.lorderen.freereader.mvp.presenter2;

import android.content.Context;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryPresenter_MembersInjector implements MembersInjector<LotteryPresenter> {
  private final Provider<ApiClient> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public LotteryPresenter_MembersInjector(
      Provider<ApiClient> apiServiceProvider, Provider<Context> contextProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LotteryPresenter> create(
      Provider<ApiClient> apiServiceProvider, Provider<Context> contextProvider) {
    return new LotteryPresenter_MembersInjector(apiServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(LotteryPresenter instance) {
    // A null presenter is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the Context provider throws, apiService is already set and context is left unset.
    instance.apiService = apiServiceProvider.get();
    instance.context = contextProvider.get();
  }
}
