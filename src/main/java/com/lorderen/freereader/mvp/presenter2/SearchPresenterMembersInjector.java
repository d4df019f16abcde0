/*
 * Sets the four interactor fields of an existing SearchPresenter, each from its own provider:
 * HistoryInteractor to searchInteractor, ChapterInteractor to keyWordInteractor,
 * CountPagedInteractor to promptInteractor, and ShelfPageInteractor to hotWordInteractor.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.ChapterInteractor;
import com.lorderen.freereader.mvp.interactor.CountPagedInteractor;
import com.lorderen.freereader.mvp.interactor.HistoryInteractor;
import com.lorderen.freereader.mvp.interactor.ShelfPageInteractor;

public final class SearchPresenterMembersInjector implements dagger.MembersInjector<SearchPresenter> {
  private final javax.inject.Provider<HistoryInteractor> searchInteractorProvider;
  private final javax.inject.Provider<ChapterInteractor> keyWordInteractorProvider;
  private final javax.inject.Provider<CountPagedInteractor> promptInteractorProvider;
  private final javax.inject.Provider<ShelfPageInteractor> hotWordInteractorProvider;

  public SearchPresenterMembersInjector(
      javax.inject.Provider<HistoryInteractor> searchInteractorProvider,
      javax.inject.Provider<ChapterInteractor> keyWordInteractorProvider,
      javax.inject.Provider<CountPagedInteractor> promptInteractorProvider,
      javax.inject.Provider<ShelfPageInteractor> hotWordInteractorProvider) {
    // The four asserts check the providers only when assertions are enabled. Without assertions, a
    // null provider is stored and fails only when injectMembers calls it.
    assert searchInteractorProvider != null;
    this.searchInteractorProvider = searchInteractorProvider;
    assert keyWordInteractorProvider != null;
    this.keyWordInteractorProvider = keyWordInteractorProvider;
    assert promptInteractorProvider != null;
    this.promptInteractorProvider = promptInteractorProvider;
    assert hotWordInteractorProvider != null;
    this.hotWordInteractorProvider = hotWordInteractorProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // The null check comes first, so a null presenter throws before any provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The assignments run in declaration order, so an exception from one provider leaves the later
    // fields unset.
    instance.searchInteractor = searchInteractorProvider.get();
    instance.keyWordInteractor = keyWordInteractorProvider.get();
    instance.promptInteractor = promptInteractorProvider.get();
    instance.hotWordInteractor = hotWordInteractorProvider.get();
  }

  /**
   * A static shorthand for the constructor. The arguments are stored by position, so their order
   * must match the constructor's.
   */
  public static dagger.MembersInjector<SearchPresenter> create(
      javax.inject.Provider<HistoryInteractor> searchInteractorProvider,
      javax.inject.Provider<ChapterInteractor> keyWordInteractorProvider,
      javax.inject.Provider<CountPagedInteractor> promptInteractorProvider,
      javax.inject.Provider<ShelfPageInteractor> hotWordInteractorProvider) {
    return new SearchPresenterMembersInjector(searchInteractorProvider, keyWordInteractorProvider,
        promptInteractorProvider, hotWordInteractorProvider);
  }
}
