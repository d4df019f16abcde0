/*
 * Fills a LuckyPanActivity's presenter field with a LotteryPresenter taken from the provider held
 * by this injector. create is a static shortcut to the constructor, and injectMembers does the
 * null check, the lookup and the assignment.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.LotteryPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LuckyPanActivityMembersInjector
    implements MembersInjector<LuckyPanActivity> {
  private final Provider<LotteryPresenter> presenterProvider;

  public LuckyPanActivityMembersInjector(Provider<LotteryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LuckyPanActivity> create(
      Provider<LotteryPresenter> presenterProvider) {
    return new LuckyPanActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LuckyPanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites whatever the field held before, so calling injectMembers twice leaves the second
    // presenter in place.
    instance.presenter = presenterProvider.get();
  }
}
