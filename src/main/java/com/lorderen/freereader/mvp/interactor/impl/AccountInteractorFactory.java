/*
 * Dagger factory that builds a new AccountInteractor on every get() and fills its injected fields
 * through the supplied MembersInjector before returning it. Nothing is cached here.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountInteractorFactory implements Factory<AccountInteractor> {
  private final MembersInjector<AccountInteractor> membersInjector;

  public AccountInteractorFactory(MembersInjector<AccountInteractor> membersInjector) {
    // The assert only runs when Java assertions are enabled. Otherwise a null injector is stored
    // and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<AccountInteractor> create(
      MembersInjector<AccountInteractor> membersInjector) {
    return new AccountInteractorFactory(membersInjector);
  }

  public AccountInteractor createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new AccountInteractor());
  }

  @Override
  public AccountInteractor get() {
    return createInstance();
  }
}
