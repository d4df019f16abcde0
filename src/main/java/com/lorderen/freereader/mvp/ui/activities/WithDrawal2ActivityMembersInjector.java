/*
 * Gives a WithDrawal2Activity a PayPresenter2 as its presenter. create forwards to the
 * constructor, which stores the provider, and injectMembers rejects a null activity, then fetches
 * one presenter from that provider per call and assigns it.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.PayPresenter2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WithDrawal2ActivityMembersInjector implements MembersInjector<WithDrawal2Activity> {
  private final Provider<PayPresenter2> presenterProvider;

  public WithDrawal2ActivityMembersInjector(Provider<PayPresenter2> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithDrawal2Activity> create(
      Provider<PayPresenter2> presenterProvider) {
    return new WithDrawal2ActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithDrawal2Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Any presenter set by an earlier injection is overwritten by this one.
    instance.presenter = presenterProvider.get();
  }
}
