/*
 * Sets the UserInteractor field of a RecommendPresenter from a provider by direct assignment,
 * which relies on the field being package-private in this package.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.UserInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendPresenterMembersInjector
    implements MembersInjector<RecommendPresenter> {
  private final Provider<UserInteractor> interactorProvider;

  public RecommendPresenterMembersInjector(Provider<UserInteractor> interactorProvider) {  
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(RecommendPresenter instance) {
    // A null target throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static MembersInjector<RecommendPresenter> create(
      Provider<UserInteractor> interactorProvider) {  
    return new RecommendPresenterMembersInjector(interactorProvider);
  }
}
