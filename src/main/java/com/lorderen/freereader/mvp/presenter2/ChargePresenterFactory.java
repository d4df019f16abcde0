/*
 * Provides ChargePresenter instances by constructing one and running the stored members injector
 * to set its interactor before returning it.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChargePresenterFactory implements Factory<ChargePresenter> {
  private final MembersInjector<ChargePresenter> membersInjector;

  public ChargePresenterFactory(MembersInjector<ChargePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<ChargePresenter> create(MembersInjector<ChargePresenter> membersInjector) {
    return new ChargePresenterFactory(membersInjector);
  }

  @Override
  public ChargePresenter get() {
    // Each call returns a new presenter; nothing is cached.
    return MembersInjectors.injectMembers(membersInjector, new ChargePresenter());
  }
}
