/*
 * Writes the ApiClient field of a SubmitPresenter directly from a provider, which is possible
 * because that field is package-private in this package.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubmitPresenterMembersInjector
    implements MembersInjector<SubmitPresenter> {
  private final Provider<ApiClient> repositoryProvider;

  public SubmitPresenterMembersInjector(Provider<ApiClient> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(SubmitPresenter instance) {
    // Rejects a null target before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<SubmitPresenter> create(Provider<ApiClient> repositoryProvider) {  
    return new SubmitPresenterMembersInjector(repositoryProvider);
  }
}
