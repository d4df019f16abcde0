/*
 * Creates WithdrawalPresenter instances by constructing one and running the stored members
 * injector to set its interactor before returning it.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WithdrawalPresenterFactory implements Factory<WithdrawalPresenter> {
  private final MembersInjector<WithdrawalPresenter> membersInjector;

  public WithdrawalPresenterFactory(MembersInjector<WithdrawalPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<WithdrawalPresenter> create(MembersInjector<WithdrawalPresenter> membersInjector) {
    return new WithdrawalPresenterFactory(membersInjector);
  }

  @Override
  public WithdrawalPresenter get() {
    // Each call produces a new presenter, and none is held here.
    return MembersInjectors.injectMembers(membersInjector, new WithdrawalPresenter());
  }
}
