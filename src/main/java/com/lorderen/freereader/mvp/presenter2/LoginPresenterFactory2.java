/*
 * Creates a LoginPresenter2 with its no-argument constructor and then injects its ApiClient field,
 * producing a fresh instance on every get().
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPresenterFactory2 implements Factory<LoginPresenter2> {
  private final MembersInjector<LoginPresenter2> membersInjector;

  public LoginPresenterFactory2(MembersInjector<LoginPresenter2> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginPresenter2 get() {
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenter2());
  }

  public static Factory<LoginPresenter2> create(
      MembersInjector<LoginPresenter2> membersInjector) {
    return new LoginPresenterFactory2(membersInjector);
  }
}
