/*
 * Dagger members injector for APPApplication. Each injectMembers call takes a value from the
 * HomePresenter provider and writes it straight into the protected mPresenter field, which works
 * because both classes are in the same package. A null instance is rejected with a
 * NullPointerException.
 */
package com.lorderen.freereader.app;

import com.lorderen.freereader.mvp.presenter2.HomePresenter;

public final class APPApplicationMembersInjector implements dagger.MembersInjector<APPApplication> {
  private final javax.inject.Provider<HomePresenter> presenterProvider;

  public APPApplicationMembersInjector(javax.inject.Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<APPApplication> create(javax.inject.Provider<HomePresenter> presenterProvider) {
    return new APPApplicationMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(APPApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }
}
