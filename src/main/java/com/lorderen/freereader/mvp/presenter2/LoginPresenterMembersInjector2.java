/*
 * Sets the ApiClient field of a LoginPresenter2 straight from a provider, which works because that
 * field is package-private in this same package.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPresenterMembersInjector2
    implements MembersInjector<LoginPresenter2> {
  private final Provider<ApiClient> repositoryProvider;

  public LoginPresenterMembersInjector2(Provider<ApiClient> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(LoginPresenter2 instance) {
    // Rejects a null target before the provider is touched; each injection asks the provider anew.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<LoginPresenter2> create(Provider<ApiClient> repositoryProvider) {  
    return new LoginPresenterMembersInjector2(repositoryProvider);
  }
}
