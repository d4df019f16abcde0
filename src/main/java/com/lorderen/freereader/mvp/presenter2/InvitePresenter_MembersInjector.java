/*
 * Sets the package-private ApiClient field of an InvitePresenter from a stored Provider. The
 * dwtype choice is made by whoever supplies that provider, because the provider type itself
 * carries no qualifier.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitePresenter_MembersInjector implements MembersInjector<InvitePresenter> {
  private final Provider<ApiClient> apiServiceProvider;

  public InvitePresenter_MembersInjector(Provider<ApiClient> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<InvitePresenter> create(Provider<ApiClient> apiServiceProvider) {
    return new InvitePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(InvitePresenter instance) {
    // A null presenter is rejected with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
