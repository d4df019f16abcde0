/*
 * Injects an InvitePresenter into an InviteActivity. create and the constructor both just capture
 * the provider, and injectMembers, after rejecting null, writes the provider's presenter into the
 * activity.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.InvitePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InviteActivityMembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<InvitePresenter> presenterProvider;

  public InviteActivityMembersInjector(Provider<InvitePresenter> presenterProvider) {
    // With assertions disabled, a null provider passes here and the first injectMembers call then
    // throws NullPointerException at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<InvitePresenter> presenterProvider) {
    return new InviteActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
