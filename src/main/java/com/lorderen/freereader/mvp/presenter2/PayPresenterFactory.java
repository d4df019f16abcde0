/*
 * Makes a new PayPresenter on each call through its no-argument constructor, then injects
 * payInteractor with the supplied MembersInjector before returning it.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.internal.MembersInjectors;

public final class PayPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<PayPresenter> provider;

  public PayPresenterFactory(dagger.MembersInjector<PayPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public PayPresenter newInstance() {
    return MembersInjectors.injectMembers(provider, new PayPresenter());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<PayPresenter> create(dagger.MembersInjector<PayPresenter> provider) {
    return new PayPresenterFactory(provider);
  }
}
