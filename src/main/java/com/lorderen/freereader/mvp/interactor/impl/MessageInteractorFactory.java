/*
 * Dagger factory that builds a new MessageInteractor on every get() and injects its dataSource
 * through the supplied MembersInjector before returning it. Nothing is cached here.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageInteractorFactory implements Factory<MessageInteractor> {
  private final MembersInjector<MessageInteractor> membersInjector;

  public MessageInteractorFactory(MembersInjector<MessageInteractor> membersInjector) {
    // Checked only when assertions are enabled. Otherwise a null injector fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<MessageInteractor> create(
      MembersInjector<MessageInteractor> membersInjector) {
    return new MessageInteractorFactory(membersInjector);
  }

  public MessageInteractor createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new MessageInteractor());
  }

  @Override public MessageInteractor get() {
    return createInstance();
  }
}
