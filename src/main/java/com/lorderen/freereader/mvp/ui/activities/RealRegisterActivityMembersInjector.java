/*
 * Gives a RealRegisterActivity a LoginPresenter as its presenter. The provider is kept in a final
 * field set by the constructor or create, and once the activity is known to be non-null,
 * injectMembers requests a presenter from it and assigns the field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.LoginPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RealRegisterActivityMembersInjector
    implements MembersInjector<RealRegisterActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public RealRegisterActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealRegisterActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new RealRegisterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealRegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites the field on each call.
    instance.presenter = presenterProvider.get();
  }
}
