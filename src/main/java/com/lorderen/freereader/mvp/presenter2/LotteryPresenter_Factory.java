/*
 * Supplies LotteryPresenter instances. get creates a new presenter and applies the stored members
 * injector, which sets both its ApiClient and its Context before the object is returned.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LotteryPresenter_Factory implements Factory<LotteryPresenter> {
  private final MembersInjector<LotteryPresenter> membersInjector;

  public LotteryPresenter_Factory(MembersInjector<LotteryPresenter> membersInjector) {
    // Runs only when assertions are enabled; a null injector otherwise surfaces in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LotteryPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new LotteryPresenter());
  }

  public static Factory<LotteryPresenter> create(MembersInjector<LotteryPresenter> membersInjector) {
    return new LotteryPresenter_Factory(membersInjector);
  }
}
