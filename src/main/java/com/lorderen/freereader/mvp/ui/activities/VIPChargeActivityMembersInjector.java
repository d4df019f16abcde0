/*
 * Wires a ChargePresenter into a VIPChargeActivity. The provider is captured once when the
 * injector is built, and injectMembers asks it for a presenter and stores the result in the
 * activity's presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.ChargePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VIPChargeActivityMembersInjector implements MembersInjector<VIPChargeActivity> {
  private final Provider<ChargePresenter> presenterProvider;

  public VIPChargeActivityMembersInjector(Provider<ChargePresenter> presenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VIPChargeActivity> create(
      Provider<ChargePresenter> presenterProvider) {
    return new VIPChargeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VIPChargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
