/*
 * Fills the six @Inject interactor fields of a BookDetailPresenter from providers given at
 * creation. The factory calls injectMembers right after constructing the presenter, so the fields
 * are set before any load method can run. Every injection asks each provider anew, so whether
 * instances are shared depends on that provider's scope.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.BookDetailInteractor;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.CatalogInteractor;
import com.lorderen.freereader.mvp.interactor.SearchInteractor;
import com.lorderen.freereader.mvp.interactor.SettingInteractor;
import com.lorderen.freereader.mvp.interactor.ShelfBookInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailPresenterInjector implements MembersInjector<BookDetailPresenter> {
  private final Provider<BookDetailInteractor> bookInteractorProvider;

  private final Provider<SettingInteractor> recommendInteractorProvider;

  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<CatalogInteractor> chapterInteractorProvider;

  private final Provider<BookQueryInteractor> shelfInteractorProvider;

  private final Provider<ShelfBookInteractor> contentInteractorProvider;

  public BookDetailPresenterInjector(
      Provider<BookDetailInteractor> bookInteractorProvider,
      Provider<SettingInteractor> recommendInteractorProvider,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<CatalogInteractor> chapterInteractorProvider,
      Provider<BookQueryInteractor> shelfInteractorProvider,
      Provider<ShelfBookInteractor> contentInteractorProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later inside injectMembers with NullPointerException.
    assert bookInteractorProvider != null;
    this.bookInteractorProvider = bookInteractorProvider;
    assert recommendInteractorProvider != null;
    this.recommendInteractorProvider = recommendInteractorProvider;
    assert searchInteractorProvider != null;
    this.searchInteractorProvider = searchInteractorProvider;
    assert chapterInteractorProvider != null;
    this.chapterInteractorProvider = chapterInteractorProvider;
    assert shelfInteractorProvider != null;
    this.shelfInteractorProvider = shelfInteractorProvider;
    assert contentInteractorProvider != null;
    this.contentInteractorProvider = contentInteractorProvider;
  }

  /**
   * Parameters map to fields by position, and since each provider has a distinct type, a swapped
   * argument fails to compile.
   */
  public static MembersInjector<BookDetailPresenter> create(
      Provider<BookDetailInteractor> bookInteractorProvider,
      Provider<SettingInteractor> recommendInteractorProvider,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<CatalogInteractor> chapterInteractorProvider,
      Provider<BookQueryInteractor> shelfInteractorProvider,
      Provider<ShelfBookInteractor> contentInteractorProvider) {
    return new BookDetailPresenterInjector(
        bookInteractorProvider,
        recommendInteractorProvider,
        searchInteractorProvider,
        chapterInteractorProvider,
        shelfInteractorProvider,
        contentInteractorProvider);
  }

  @Override
  public void injectMembers(BookDetailPresenter instance) {
    // Rejects a null instance with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pairings follow the declared types: recommendInteractor gets a SettingInteractor,
    // chapterInteractor a CatalogInteractor, shelfInteractor a BookQueryInteractor,
    // contentInteractor a ShelfBookInteractor; changing a field type in the presenter requires
    // changing the matching provider too.
    instance.bookInteractor = bookInteractorProvider.get();
    instance.recommendInteractor = recommendInteractorProvider.get();
    instance.searchInteractor = searchInteractorProvider.get();
    instance.chapterInteractor = chapterInteractorProvider.get();
    instance.shelfInteractor = shelfInteractorProvider.get();
    instance.contentInteractor = contentInteractorProvider.get();
  }
}
