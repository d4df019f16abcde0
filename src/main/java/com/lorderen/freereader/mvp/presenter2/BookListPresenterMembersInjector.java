/*
 * Fills the bookListInteractor field of an existing BookListPresenter with a PagedInteractor
 * obtained from the provider.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.PagedInteractor;

public final class BookListPresenterMembersInjector implements dagger.MembersInjector<BookListPresenter> {
  private final javax.inject.Provider<PagedInteractor> bookListInteractorProvider;

  public BookListPresenterMembersInjector(
      javax.inject.Provider<PagedInteractor> bookListInteractorProvider) {
    // Null providers are rejected here only when assertions are enabled.
    assert bookListInteractorProvider != null;
    this.bookListInteractorProvider = bookListInteractorProvider;
  }

  @Override
  public void injectMembers(BookListPresenter instance) {
    // A null presenter fails fast with a NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.bookListInteractor = bookListInteractorProvider.get();
  }

  public static dagger.MembersInjector<BookListPresenter> create(
      javax.inject.Provider<PagedInteractor> bookListInteractorProvider) {
    return new BookListPresenterMembersInjector(bookListInteractorProvider);
  }
}
