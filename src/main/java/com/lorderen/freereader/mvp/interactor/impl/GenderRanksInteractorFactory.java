/*
 * Dagger factory that builds a new GenderRanksInteractor on every get() and injects both of its
 * API clients through the supplied MembersInjector before returning it. Nothing is cached here.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GenderRanksInteractorFactory implements Factory<GenderRanksInteractor> {
  private final MembersInjector<GenderRanksInteractor> membersInjector;

  public GenderRanksInteractorFactory(
      MembersInjector<GenderRanksInteractor> membersInjector) {
    // Checked only when assertions are enabled. Otherwise a null injector fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<GenderRanksInteractor> create(
      MembersInjector<GenderRanksInteractor> membersInjector) {
    return new GenderRanksInteractorFactory(membersInjector);
  }

  public GenderRanksInteractor createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new GenderRanksInteractor());
  }

  @Override public GenderRanksInteractor get() {
    return createInstance();
  }
}
