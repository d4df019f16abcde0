/*
 * Supplies LotteryRecordPresenter instances. get constructs a new presenter with the no-argument
 * constructor and then runs the stored members injector to fill its ApiClient field, so each call
 * returns a distinct object.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LotteryRecordPresenter_Factory implements Factory<LotteryRecordPresenter> {
  private final MembersInjector<LotteryRecordPresenter> membersInjector;

  public LotteryRecordPresenter_Factory(MembersInjector<LotteryRecordPresenter> membersInjector) {
    // Checked only with assertions enabled; otherwise a null injector fails only later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LotteryRecordPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new LotteryRecordPresenter());
  }

  public static Factory<LotteryRecordPresenter> create(MembersInjector<LotteryRecordPresenter> membersInjector) {
    return new LotteryRecordPresenter_Factory(membersInjector);
  }
}
