/*
 * Fills the interactor field of a TagBooksPresenter from a Provider of PageResultInteractor. The
 * factory invokes it right after construction, so the field is set before the presenter leaves
 * get().
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.PageResultInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfilePresenterMembersInjector implements MembersInjector<TagBooksPresenter> {
  private final Provider<PageResultInteractor> interactorProvider;

  public ProfilePresenterMembersInjector(Provider<PageResultInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<TagBooksPresenter> create(
      Provider<PageResultInteractor> interactorProvider) {
    return new ProfilePresenterMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(TagBooksPresenter instance) {
    // Injecting into null throws a NullPointerException with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per presenter; whether the interactor is shared is decided by its
    // binding.
    instance.interactor = interactorProvider.get();
  }
}
