/*
 * Supplies MessagePresenter instances. get creates a fresh presenter and applies the stored
 * members injector so its MessageInteractor is set before the object is returned.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;

  public MessagePresenter_Factory(MembersInjector<MessagePresenter> membersInjector) {
    // Runs only with assertions enabled; otherwise a null injector is first used in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MessagePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MessagePresenter());
  }

  public static Factory<MessagePresenter> create(MembersInjector<MessagePresenter> membersInjector) {
    return new MessagePresenter_Factory(membersInjector);
  }
}
