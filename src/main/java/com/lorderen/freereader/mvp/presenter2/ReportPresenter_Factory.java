/*
 * Supplies ReportPresenter instances. get constructs a fresh presenter and lets the stored members
 * injector set its SubscribeInteractor field before returning it, so calls never share a
 * presenter.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final MembersInjector<ReportPresenter> membersInjector;

  public ReportPresenter_Factory(MembersInjector<ReportPresenter> membersInjector) {
    // Checked only with assertions enabled; otherwise a null injector surfaces in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ReportPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ReportPresenter());
  }

  public static Factory<ReportPresenter> create(MembersInjector<ReportPresenter> membersInjector) {
    return new ReportPresenter_Factory(membersInjector);
  }
}
