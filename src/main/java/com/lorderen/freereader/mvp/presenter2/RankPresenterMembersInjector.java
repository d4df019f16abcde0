/*
 * Assigns the ItemInteractor from the provider to the rankInteractor field of an existing
 * RankPresenter.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.ItemInteractor;

public final class RankPresenterMembersInjector implements dagger.MembersInjector<RankPresenter> {
  private final javax.inject.Provider<ItemInteractor> rankInteractorProvider;

  public RankPresenterMembersInjector(
      javax.inject.Provider<ItemInteractor> rankInteractorProvider) {
    // A null provider is rejected here only when assertions are enabled.
    assert rankInteractorProvider != null;
    this.rankInteractorProvider = rankInteractorProvider;
  }

  @Override
  public void injectMembers(RankPresenter instance) {
    // A null presenter throws before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.rankInteractor = rankInteractorProvider.get();
  }

  public static dagger.MembersInjector<RankPresenter> create(
      javax.inject.Provider<ItemInteractor> rankInteractorProvider) {
    return new RankPresenterMembersInjector(rankInteractorProvider);
  }
}
