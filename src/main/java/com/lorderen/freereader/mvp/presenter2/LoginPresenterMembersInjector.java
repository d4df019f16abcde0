/*
 * Assigns the ApiClient from the provider to the userRepository field of an existing
 * LoginPresenter.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.data.request.ApiClient;

public final class LoginPresenterMembersInjector implements dagger.MembersInjector<LoginPresenter> {
  private final javax.inject.Provider<ApiClient> userRepositoryProvider;

  public LoginPresenterMembersInjector(
      javax.inject.Provider<ApiClient> userRepositoryProvider) {
    // A null provider is caught here only when assertions are enabled.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    if (instance == null) {
      // This check runs before the provider is queried, so a null presenter does not cost a
      // provider call.
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.userRepository = userRepositoryProvider.get();
  }

  public static dagger.MembersInjector<LoginPresenter> create(
      javax.inject.Provider<ApiClient> userRepositoryProvider) {
    return new LoginPresenterMembersInjector(userRepositoryProvider);
  }
}
