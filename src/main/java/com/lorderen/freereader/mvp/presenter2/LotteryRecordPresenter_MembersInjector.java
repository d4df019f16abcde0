/*
 * Sets the package-private ApiClient field of a LotteryRecordPresenter from a stored Provider. The
 * provider is called anew on every injection, and the dwtype binding comes from the supplier of
 * that provider.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryRecordPresenter_MembersInjector implements MembersInjector<LotteryRecordPresenter> {
  private final Provider<ApiClient> apiServiceProvider;

  public LotteryRecordPresenter_MembersInjector(Provider<ApiClient> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LotteryRecordPresenter> create(Provider<ApiClient> apiServiceProvider) {
    return new LotteryRecordPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LotteryRecordPresenter instance) {
    // Explicit NullPointerException for a null presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
