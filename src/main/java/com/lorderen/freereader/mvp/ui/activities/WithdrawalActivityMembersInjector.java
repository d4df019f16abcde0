/*
 * Injects a WithdrawalPresenter into a WithdrawalActivity. The provider is kept in a final field
 * set through the constructor or create, and injectMembers obtains a presenter from it and assigns
 * it to the activity's presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.WithdrawalPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WithdrawalActivityMembersInjector
    implements MembersInjector<WithdrawalActivity> {
  private final Provider<WithdrawalPresenter> presenterProvider;

  public WithdrawalActivityMembersInjector(Provider<WithdrawalPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawalActivity> create(
      Provider<WithdrawalPresenter> presenterProvider) {
    return new WithdrawalActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalActivity instance) {
    // Throws NullPointerException for a null activity before the provider is used, so no presenter
    // is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
