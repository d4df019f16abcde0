/*
 * Supplies an AttendanceActivity with its AttendancePresenter. The factory create wraps a
 * presenter provider in this injector, and injectMembers later asks that provider for a presenter
 * and writes it into the activity's presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.AttendancePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttendanceActivityMembersInjector
    implements MembersInjector<AttendanceActivity> {
  private final Provider<AttendancePresenter> presenterProvider;

  public AttendanceActivityMembersInjector(Provider<AttendancePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceActivity> create(
      Provider<AttendancePresenter> presenterProvider) {
    return new AttendanceActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendanceActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is consulted, so
    // no presenter is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
