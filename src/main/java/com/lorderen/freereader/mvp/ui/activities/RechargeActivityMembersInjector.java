/*
 * Injects a PayPresenter into a RechargeActivity. create wraps the provider in a new injector, and
 * each injectMembers call checks the activity for null, then stores the provider's presenter in
 * its presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.PayPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RechargeActivityMembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<PayPresenter> presenterProvider;

  public RechargeActivityMembersInjector(Provider<PayPresenter> presenterProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider fails at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<PayPresenter> presenterProvider) {
    return new RechargeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
