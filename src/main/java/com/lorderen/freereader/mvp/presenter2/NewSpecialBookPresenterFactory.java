/*
 * Builds a NewSpecialBookPresenter with its no-argument constructor and then injects its
 * CountInteractor, returning a new instance from every get().
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewSpecialBookPresenterFactory implements Factory<NewSpecialBookPresenter> {
  private final MembersInjector<NewSpecialBookPresenter> membersInjector;

  public NewSpecialBookPresenterFactory(MembersInjector<NewSpecialBookPresenter> membersInjector) {
    // Only enforced when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NewSpecialBookPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new NewSpecialBookPresenter());
  }

  public static Factory<NewSpecialBookPresenter> create(
      MembersInjector<NewSpecialBookPresenter> membersInjector) {
    return new NewSpecialBookPresenterFactory(membersInjector);
  }
}
