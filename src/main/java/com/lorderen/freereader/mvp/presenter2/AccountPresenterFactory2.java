/*
 * Builds HomePresenter instances for injection: get() creates a fresh presenter with its empty
 * constructor, runs the stored members injector on it to fill its fields, and returns it.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountPresenterFactory2 implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  public AccountPresenterFactory2(MembersInjector<HomePresenter> membersInjector) {
    // The assert runs only when assertions are enabled, so it cannot be relied on to reject null.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector) {
    return new AccountPresenterFactory2(membersInjector);
  }

  @Override
  public HomePresenter get() {
    // No instance is cached, so each call yields a distinct presenter.
    return MembersInjectors.injectMembers(membersInjector, new HomePresenter());
  }
}
