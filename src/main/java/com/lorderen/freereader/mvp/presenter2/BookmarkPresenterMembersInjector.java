/*
 * Fills the interactor field of a BookmarkPresenter from a Provider of BookmarkInteractor. Because
 * the factory runs it immediately after construction, loadBookmarks can rely on the field once the
 * presenter is handed out.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.BookmarkInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookmarkPresenterMembersInjector implements MembersInjector<BookmarkPresenter> {
  private final Provider<BookmarkInteractor> interactorProvider;

  public BookmarkPresenterMembersInjector(Provider<BookmarkInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<BookmarkPresenter> create(
      Provider<BookmarkInteractor> interactorProvider) {
    return new BookmarkPresenterMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(BookmarkPresenter instance) {
    // A null presenter is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injection, and its binding decides whether interactors are
    // shared.
    instance.interactor = interactorProvider.get();
  }
}
