/*
 * Builds AttendancePresenter instances: get() constructs a new presenter, lets the stored members
 * injector set its dataService field, and returns the injected object.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AttendancePresenterFactory implements Factory<AttendancePresenter> {
  private final MembersInjector<AttendancePresenter> membersInjector;

  public AttendancePresenterFactory(MembersInjector<AttendancePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<AttendancePresenter> create(MembersInjector<AttendancePresenter> membersInjector) {
    return new AttendancePresenterFactory(membersInjector);
  }

  @Override
  public AttendancePresenter get() {
    // No instance is cached, so each call returns a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new AttendancePresenter());
  }
}
