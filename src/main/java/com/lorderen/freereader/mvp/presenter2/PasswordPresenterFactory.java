/*
 * Dagger factory producing a fresh PasswordPresenter on each get(): it calls the no-argument
 * constructor, then hands the instance to the members injector so passwordInteractor is set before
 * return. create() is the static way to build the factory.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PasswordPresenterFactory implements Factory<PasswordPresenter> {
  private final MembersInjector<PasswordPresenter> membersInjector;

  public PasswordPresenterFactory(MembersInjector<PasswordPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PasswordPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PasswordPresenter());
  }

  public static Factory<PasswordPresenter> create(
      MembersInjector<PasswordPresenter> membersInjector) {
    return new PasswordPresenterFactory(membersInjector);
  }
}
