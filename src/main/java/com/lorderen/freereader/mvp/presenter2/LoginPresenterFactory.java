/*
 * Creates a new LoginPresenter on each call by running its no-argument constructor and then
 * injecting userRepository through the MembersInjector given to the constructor.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.internal.MembersInjectors;

public final class LoginPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<LoginPresenter> provider;

  public LoginPresenterFactory(dagger.MembersInjector<LoginPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public LoginPresenter newInstance() {
    return MembersInjectors.injectMembers(provider, new LoginPresenter());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<LoginPresenter> create(dagger.MembersInjector<LoginPresenter> provider) {
    return new LoginPresenterFactory(provider);
  }
}
