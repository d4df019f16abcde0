/*
 * Dagger factory that builds a new BookmarkInteractor on every get() and injects its context
 * through the supplied MembersInjector before returning it. Nothing is cached here.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookmarkInteractorFactory implements Factory<BookmarkInteractor> {
  private final MembersInjector<BookmarkInteractor> membersInjector;

  public BookmarkInteractorFactory(MembersInjector<BookmarkInteractor> membersInjector) {
    // Checked only when assertions are enabled. Otherwise a null injector fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<BookmarkInteractor> create(
      MembersInjector<BookmarkInteractor> membersInjector) {
    return new BookmarkInteractorFactory(membersInjector);
  }

  public BookmarkInteractor createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new BookmarkInteractor());
  }

  @Override public BookmarkInteractor get() {
    return createInstance();
  }
}
