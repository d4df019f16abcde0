/*
 * Dagger factory that builds a new BookListInteractor on every get() and injects its fields
 * through the supplied MembersInjector before returning it. Nothing is cached here.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookListInteractorFactory implements Factory<BookListInteractor> {
  private final MembersInjector<BookListInteractor> membersInjector;

  public BookListInteractorFactory(MembersInjector<BookListInteractor> membersInjector) {
    // The assert only fires when assertions are enabled. Otherwise a null injector surfaces at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<BookListInteractor> create(
      MembersInjector<BookListInteractor> membersInjector) {
    return new BookListInteractorFactory(membersInjector);
  }

  public BookListInteractor createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new BookListInteractor());
  }

  @Override public BookListInteractor get() {
    return createInstance();
  }
}
