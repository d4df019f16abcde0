/*
 * Assigns a CodeCheckPresenter to a LeaveMessageActivity's presenter field. The provider arrives
 * through the constructor or create, and injectMembers requests one presenter from it each time it
 * is called on a non-null activity.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.CodeCheckPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LeaveMessageActivityMembersInjector
    implements MembersInjector<LeaveMessageActivity> {
  private final Provider<CodeCheckPresenter> presenterProvider;

  public LeaveMessageActivityMembersInjector(Provider<CodeCheckPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveMessageActivity> create(
      Provider<CodeCheckPresenter> presenterProvider) {
    return new LeaveMessageActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaveMessageActivity instance) {
    // A null activity ends the call here with NullPointerException, before any provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
