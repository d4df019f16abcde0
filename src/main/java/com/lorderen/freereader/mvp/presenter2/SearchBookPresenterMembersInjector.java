/*
 * Fills both interactor fields of an existing SearchBookPresenter. The SettingInteractor provider
 * feeds searchBookInteractor, and the SearchInteractor provider feeds recommendInteractor.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.SearchInteractor;
import com.lorderen.freereader.mvp.interactor.SettingInteractor;

public final class SearchBookPresenterMembersInjector implements dagger.MembersInjector<SearchBookPresenter> {
  private final javax.inject.Provider<SettingInteractor> searchBookInteractorProvider;
  private final javax.inject.Provider<SearchInteractor> recommendInteractorProvider;

  public SearchBookPresenterMembersInjector(
      javax.inject.Provider<SettingInteractor> searchBookInteractorProvider,
      javax.inject.Provider<SearchInteractor> recommendInteractorProvider) {
    // Each assert rejects a null provider only when assertions are enabled. Otherwise the failure
    // appears later as a NullPointerException in injectMembers.
    assert searchBookInteractorProvider != null;
    this.searchBookInteractorProvider = searchBookInteractorProvider;
    assert recommendInteractorProvider != null;
    this.recommendInteractorProvider = recommendInteractorProvider;
  }

  @Override
  public void injectMembers(SearchBookPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The fields are set in this order, so if the first provider throws, recommendInteractor is
    // left unset.
    instance.searchBookInteractor = searchBookInteractorProvider.get();
    instance.recommendInteractor = recommendInteractorProvider.get();
  }

  /**
   * A static shorthand for the constructor that keeps the same argument order.
   */
  public static dagger.MembersInjector<SearchBookPresenter> create(
      javax.inject.Provider<SettingInteractor> searchBookInteractorProvider,
      javax.inject.Provider<SearchInteractor> recommendInteractorProvider) {
    return new SearchBookPresenterMembersInjector(searchBookInteractorProvider, recommendInteractorProvider);
  }
}
