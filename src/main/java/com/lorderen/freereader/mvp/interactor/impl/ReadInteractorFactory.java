package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReadInteractorFactory implements Factory<ReadInteractor> {
  private final MembersInjector<ReadInteractor> membersInjector;

  public ReadInteractorFactory(MembersInjector<ReadInteractor> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<ReadInteractor> create(MembersInjector<ReadInteractor> membersInjector) {
    return new ReadInteractorFactory(membersInjector);
  }

  /**
   * Every call builds a new ReadInteractor and runs its field injection. Nothing is cached.
   */
  public ReadInteractor createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new ReadInteractor());
  }

  @Override public ReadInteractor get() {
    return createInstance();
  }
}
