/*
 * Injects two interactors into an existing ChapterPresenter. The RankingInteractor from
 * accountInteractorProvider goes into bookInteractor, and the BookQueryInteractor from
 * healthInteractorProvider goes into chapterContentInteractor.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.RankingInteractor;

public final class DataPresenterMembersInjector implements dagger.MembersInjector<ChapterPresenter> {
  private final javax.inject.Provider<RankingInteractor> accountInteractorProvider;
  private final javax.inject.Provider<BookQueryInteractor> healthInteractorProvider;

  public DataPresenterMembersInjector(
      javax.inject.Provider<RankingInteractor> accountInteractorProvider,
      javax.inject.Provider<BookQueryInteractor> healthInteractorProvider) {
    // Each provider is asserted non-null only when assertions are enabled. Without assertions, a
    // null provider fails later inside injectMembers.
    assert accountInteractorProvider != null;
    this.accountInteractorProvider = accountInteractorProvider;
    assert healthInteractorProvider != null;
    this.healthInteractorProvider = healthInteractorProvider;
  }

  @Override
  public void injectMembers(ChapterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The fields are filled in this order, so if the first provider throws,
    // chapterContentInteractor stays unset.
    instance.bookInteractor = accountInteractorProvider.get();
    instance.chapterContentInteractor = healthInteractorProvider.get();
  }

  public static dagger.MembersInjector<ChapterPresenter> create(
      javax.inject.Provider<RankingInteractor> accountInteractorProvider,
      javax.inject.Provider<BookQueryInteractor> healthInteractorProvider) {
    return new DataPresenterMembersInjector(accountInteractorProvider, healthInteractorProvider);
  }
}
