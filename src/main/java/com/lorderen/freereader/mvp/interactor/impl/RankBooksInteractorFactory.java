/*
 * Dagger factory that builds a new RankBooksInteractor on every get() and injects both API clients
 * through the supplied MembersInjector before returning it. Nothing is cached here.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RankBooksInteractorFactory implements Factory<RankBooksInteractor> {
  private final MembersInjector<RankBooksInteractor> membersInjector;

  public RankBooksInteractorFactory(
      MembersInjector<RankBooksInteractor> membersInjector) {
    // Checked only when assertions are enabled. Otherwise a null injector fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<RankBooksInteractor> create(
      MembersInjector<RankBooksInteractor> membersInjector) {
    return new RankBooksInteractorFactory(membersInjector);
  }

  public RankBooksInteractor createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new RankBooksInteractor());
  }

  @Override public RankBooksInteractor get() {
    return createInstance();
  }
}
