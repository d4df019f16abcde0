/*
 * Wires a RankPresenter into a RankingActivity. The injector stores a provider from its
 * constructor or create, and for a non-null activity injectMembers writes the provider's presenter
 * into the activity's presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.RankPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankingActivityMembersInjector implements MembersInjector<RankingActivity> {
  private final Provider<RankPresenter> presenterProvider;

  public RankingActivityMembersInjector(Provider<RankPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankingActivity> create(
      Provider<RankPresenter> presenterProvider) {
    return new RankingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RankingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called once per injection, so repeated calls overwrite the field with a fresh get result.
    instance.presenter = presenterProvider.get();
  }
}
