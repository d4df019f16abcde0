/*
 * Supplies ExitPresenter instances. get creates a new presenter with the no-argument constructor
 * and runs the stored members injector on it before returning, so each call yields its own
 * presenter.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExitPresenter_Factory implements Factory<ExitPresenter> {
  private final MembersInjector<ExitPresenter> membersInjector;

  public ExitPresenter_Factory(MembersInjector<ExitPresenter> membersInjector) {
    // Checked only with assertions enabled; otherwise a null injector is first used in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ExitPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ExitPresenter());
  }

  public static Factory<ExitPresenter> create(MembersInjector<ExitPresenter> membersInjector) {
    return new ExitPresenter_Factory(membersInjector);
  }
}
