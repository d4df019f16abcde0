/*
 * Sets the two injected fields of an existing AccountPresenter from providers: the ApiClient goes
 * into repository and the Context goes into context.
 */
package com.lorderen.freereader.mvp.presenter2;

import android.content.Context;

import com.lorderen.freereader.data.request.ApiClient;

public final class AccountPresenterMembersInjector implements dagger.MembersInjector<AccountPresenter> {
  private final javax.inject.Provider<ApiClient> repositoryProvider;
  private final javax.inject.Provider<Context> contextProvider;

  public AccountPresenterMembersInjector(
      javax.inject.Provider<ApiClient> repositoryProvider,
      javax.inject.Provider<Context> contextProvider) {
    // These asserts reject null providers only when Java assertions are enabled. Otherwise a null
    // provider surfaces as a NullPointerException inside injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each provider is queried on every call, so whether instances are shared between presenters
    // depends on the bindings behind the providers.
    instance.repository = repositoryProvider.get();
    instance.context = contextProvider.get();
  }

  public static dagger.MembersInjector<AccountPresenter> create(
      javax.inject.Provider<ApiClient> repositoryProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new AccountPresenterMembersInjector(repositoryProvider, contextProvider);
  }
}
