/*
 * Supplies CodeCheckPresenter instances. get constructs a new presenter and has the stored members
 * injector fill its AccountInteractor field before returning it, so no two calls share a
 * presenter.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CodeCheckPresenter_Factory implements Factory<CodeCheckPresenter> {
  private final MembersInjector<CodeCheckPresenter> membersInjector;

  public CodeCheckPresenter_Factory(MembersInjector<CodeCheckPresenter> membersInjector) {
    // Evaluated only when assertions are enabled; a null injector otherwise slips through to get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CodeCheckPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CodeCheckPresenter());
  }

  public static Factory<CodeCheckPresenter> create(MembersInjector<CodeCheckPresenter> membersInjector) {
    return new CodeCheckPresenter_Factory(membersInjector);
  }
}
