/*
 * Dagger factory that builds a new DeleteBooksInteractor on every get() and injects its dataSource
 * through the supplied MembersInjector before returning it. Nothing is cached here.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeleteBooksInteractorFactory implements Factory<DeleteBooksInteractor> {
  private final MembersInjector<DeleteBooksInteractor> membersInjector;

  public DeleteBooksInteractorFactory(
      MembersInjector<DeleteBooksInteractor> membersInjector) {
    // Checked only when Java assertions are enabled. Otherwise a null injector fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<DeleteBooksInteractor> create(
      MembersInjector<DeleteBooksInteractor> membersInjector) {
    return new DeleteBooksInteractorFactory(membersInjector);
  }

  public DeleteBooksInteractor createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new DeleteBooksInteractor());
  }

  @Override
  public DeleteBooksInteractor get() {
    return createInstance();
  }
}
