/*
 * Fills the interactor field of a HomePresenter from a Provider of BookListInteractor. The
 * matching factory calls injectMembers right after construction, so the field is set before the
 * presenter is returned.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.BookListInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountPresenterMembersInjector2 implements MembersInjector<HomePresenter> {
  private final Provider<BookListInteractor> interactorProvider;

  public AccountPresenterMembersInjector2(Provider<BookListInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<BookListInteractor> interactorProvider) {
    return new AccountPresenterMembersInjector2(interactorProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Null is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injected presenter, so whether presenters share one
    // interactor depends on how the provider is bound.
    instance.interactor = interactorProvider.get();
  }
}
