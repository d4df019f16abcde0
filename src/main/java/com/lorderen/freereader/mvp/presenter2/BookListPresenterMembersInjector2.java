/*
 * Fills the interactor field of a BookListPresenter2 from a Provider of BookInfoInteractor. The
 * factory calls injectMembers directly after construction, so the field is in place before the
 * presenter starts any load.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.BookInfoInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookListPresenterMembersInjector2 implements MembersInjector<BookListPresenter2> {
  private final Provider<BookInfoInteractor> interactorProvider;

  public BookListPresenterMembersInjector2(
      Provider<BookInfoInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<BookListPresenter2> create(
      Provider<BookInfoInteractor> interactorProvider) {
    return new BookListPresenterMembersInjector2(interactorProvider);
  }

  @Override
  public void injectMembers(BookListPresenter2 instance) {
    // A null presenter is refused with a NullPointerException before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection; whether interactors are shared depends on its
    // binding.
    instance.interactor = interactorProvider.get();
  }
}
