/*
 * Supplies NoAdPresenter instances. get builds one with the no-argument constructor and then runs
 * the stored members injector on it, so every call returns a separate presenter.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoAdPresenter_Factory implements Factory<NoAdPresenter> {
  private final MembersInjector<NoAdPresenter> membersInjector;

  public NoAdPresenter_Factory(MembersInjector<NoAdPresenter> membersInjector) {
    // Evaluated only when assertions are enabled; a null injector otherwise reaches get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NoAdPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new NoAdPresenter());
  }

  public static Factory<NoAdPresenter> create(MembersInjector<NoAdPresenter> membersInjector) {
    return new NoAdPresenter_Factory(membersInjector);
  }
}
