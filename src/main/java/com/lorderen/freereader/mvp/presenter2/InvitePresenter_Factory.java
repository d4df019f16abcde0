/*
 * Supplies InvitePresenter instances. get builds a fresh presenter and lets the stored members
 * injector set its ApiClient field, so every call returns a separate, injected object.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final MembersInjector<InvitePresenter> membersInjector;

  public InvitePresenter_Factory(MembersInjector<InvitePresenter> membersInjector) {
    // Evaluated only when Java assertions are enabled; otherwise a null injector goes unnoticed
    // until get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public InvitePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new InvitePresenter());
  }

  public static Factory<InvitePresenter> create(MembersInjector<InvitePresenter> membersInjector) {
    return new InvitePresenter_Factory(membersInjector);
  }
}
