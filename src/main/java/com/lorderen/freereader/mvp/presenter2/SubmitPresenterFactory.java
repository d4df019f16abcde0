/*
 * Creates a SubmitPresenter with its no-argument constructor and then injects its ApiClient field,
 * giving a new instance on each get().
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SubmitPresenterFactory implements Factory<SubmitPresenter> {
  private final MembersInjector<SubmitPresenter> membersInjector;

  public SubmitPresenterFactory(MembersInjector<SubmitPresenter> membersInjector) {
    // Only enforced when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SubmitPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SubmitPresenter());
  }

  public static Factory<SubmitPresenter> create(MembersInjector<SubmitPresenter> membersInjector) {
    return new SubmitPresenterFactory(membersInjector);
  }
}
