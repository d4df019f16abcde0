/*
 * Injects a LotteryRecordPresenter into a MyRewardActivity. One provider is held in a final field
 * and create builds the injector around it. For each non-null activity, injectMembers fetches a
 * presenter from the provider and stores it as the presenter.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.LotteryRecordPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyRewardActivityMembersInjector
    implements MembersInjector<MyRewardActivity> {
  private final Provider<LotteryRecordPresenter> presenterProvider;

  public MyRewardActivityMembersInjector(Provider<LotteryRecordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyRewardActivity> create(
      Provider<LotteryRecordPresenter> presenterProvider) {
    return new MyRewardActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyRewardActivity instance) {
    // Fails fast with NullPointerException when no activity is given.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
