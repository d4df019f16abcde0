/*
 * Assigns a RankBooksPresenter to a RankActivity's presenter field. create forwards to the
 * constructor, which keeps the provider, and injectMembers asks that provider for a presenter on
 * each call.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.RankBooksPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankActivityMembersInjector implements MembersInjector<RankActivity> {
  private final Provider<RankBooksPresenter> presenterProvider;

  public RankActivityMembersInjector(Provider<RankBooksPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankActivity> create(
      Provider<RankBooksPresenter> presenterProvider) {
    return new RankActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RankActivity instance) {
    // The guard runs before the provider is touched, so a null activity throws without requesting
    // a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
