/*
 * Builds an AccountPresenter with its no-argument constructor and then fills its fields through
 * the given MembersInjector. Both get and newInstance return a new instance on each call. The
 * static create is a shorthand for the constructor.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.internal.MembersInjectors;

public final class AccountPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<AccountPresenter> provider;

  public AccountPresenterFactory(dagger.MembersInjector<AccountPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public AccountPresenter newInstance() {
    return MembersInjectors.injectMembers(provider, new AccountPresenter());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<AccountPresenter> create(dagger.MembersInjector<AccountPresenter> provider) {
    return new AccountPresenterFactory(provider);
  }
}
