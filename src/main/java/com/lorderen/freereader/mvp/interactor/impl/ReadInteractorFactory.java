/*
 * Builds SearchInteractorImpl instances for Dagger. get() delegates to createInstance, which
 * constructs one and runs the supplied MembersInjector on it before returning it.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReadInteractorFactory implements Factory<SearchInteractorImpl> {
  private final MembersInjector<SearchInteractorImpl> membersInjector;

  public ReadInteractorFactory(MembersInjector<SearchInteractorImpl> membersInjector) {
    // Checked only when assertions are enabled. Otherwise a null injector fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<SearchInteractorImpl> create(MembersInjector<SearchInteractorImpl> membersInjector) {
    return new ReadInteractorFactory(membersInjector);
  }

  /**
   * Every call builds a new SearchInteractorImpl and runs its field injection. Nothing is cached.
   */
  public SearchInteractorImpl createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new SearchInteractorImpl());
  }

  @Override public SearchInteractorImpl get() {
    return createInstance();
  }
}
