/*
 * Injects four interactor fields of a BookReadPresenter from providers supplied at creation;
 * injectMembers must run before those fields are used.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.BookDetailInteractor;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.CatalogInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookmarkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenterInjector implements MembersInjector<BookReadPresenter> {
  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<BookDetailInteractor> bookDetailInteractorProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<BookQueryInteractor> bookQueryInteractorProvider;

  public ProfilePresenterInjector(
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<BookDetailInteractor> bookDetailInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<BookQueryInteractor> bookQueryInteractorProvider) {
    // Asserts run only with JVM assertions enabled; otherwise a null provider surfaces later in
    // injectMembers.
    assert bookmarkInteractorProvider != null;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    assert bookDetailInteractorProvider != null;
    this.bookDetailInteractorProvider = bookDetailInteractorProvider;
    assert catalogInteractorProvider != null;
    this.catalogInteractorProvider = catalogInteractorProvider;
    assert bookQueryInteractorProvider != null;
    this.bookQueryInteractorProvider = bookQueryInteractorProvider;
  }

  public static MembersInjector<BookReadPresenter> create(
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<BookDetailInteractor> bookDetailInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<BookQueryInteractor> bookQueryInteractorProvider) {
    return new ProfilePresenterInjector(
        bookmarkInteractorProvider,
        bookDetailInteractorProvider,
        catalogInteractorProvider,
        bookQueryInteractorProvider);
  }

  @Override
  public void injectMembers(BookReadPresenter instance) {
    // A null instance raises NullPointerException with a message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields take providers by position, not by name: detailInteractor gets the
    // BookmarkInteractor, chapterListInteractor the BookDetailInteractor, recommendInteractor the
    // CatalogInteractor, contentInteractor the BookQueryInteractor. Keep these pairings in step
    // with the field types in BookReadPresenter.
    instance.detailInteractor = bookmarkInteractorProvider.get();
    instance.chapterListInteractor = bookDetailInteractorProvider.get();
    instance.recommendInteractor = catalogInteractorProvider.get();
    instance.contentInteractor = bookQueryInteractorProvider.get();
  }
}
