/*
 * Fills the three package-private interactor fields of a BookChaptersPresenter, using one Provider
 * for each. The providers are captured once at construction, and every injectMembers call asks
 * each of them again. Whether presenters share interactor instances therefore depends on how those
 * providers are scoped. The presenter's fields are not private so that this same-package class can
 * assign them directly.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.RankingInteractor;
import com.lorderen.freereader.mvp.interactor.ReadRecordInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookChaptersPresenter_MembersInjector implements MembersInjector<BookChaptersPresenter> {
  private final Provider<RankingInteractor> bookInteractorProvider;

  private final Provider<ReadRecordInteractor> chapterListInteractorProvider;

  private final Provider<BookQueryInteractor> chapterContentInteractorProvider;

  public BookChaptersPresenter_MembersInjector(
      Provider<RankingInteractor> bookInteractorProvider,
      Provider<ReadRecordInteractor> chapterListInteractorProvider,
      Provider<BookQueryInteractor> chapterContentInteractorProvider) {
    // These assertions run only when assertions are enabled, so a null provider may otherwise pass
    // unnoticed until injectMembers calls it.
    assert bookInteractorProvider != null;
    this.bookInteractorProvider = bookInteractorProvider;
    assert chapterListInteractorProvider != null;
    this.chapterListInteractorProvider = chapterListInteractorProvider;
    assert chapterContentInteractorProvider != null;
    this.chapterContentInteractorProvider = chapterContentInteractorProvider;
  }

  public static MembersInjector<BookChaptersPresenter> create(
      Provider<RankingInteractor> bookInteractorProvider,
      Provider<ReadRecordInteractor> chapterListInteractorProvider,
      Provider<BookQueryInteractor> chapterContentInteractorProvider) {
    return new BookChaptersPresenter_MembersInjector(bookInteractorProvider, chapterListInteractorProvider, chapterContentInteractorProvider);
  }

  @Override
  public void injectMembers(BookChaptersPresenter instance) {
    // A null target is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called at injection time, in this order. If a later get throws, the earlier
    // fields stay set and the later ones stay null.
    instance.bookInteractor = bookInteractorProvider.get();
    instance.chapterListInteractor = chapterListInteractorProvider.get();
    instance.chapterContentInteractor = chapterContentInteractorProvider.get();
  }
}
