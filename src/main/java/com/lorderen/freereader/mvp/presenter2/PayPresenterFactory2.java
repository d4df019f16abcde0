/*
 * Supplies PayPresenter2 instances by constructing one, injecting its interactor through the
 * stored members injector, and returning it.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayPresenterFactory2 implements Factory<PayPresenter2> {
  private final MembersInjector<PayPresenter2> membersInjector;

  public PayPresenterFactory2(MembersInjector<PayPresenter2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<PayPresenter2> create(MembersInjector<PayPresenter2> membersInjector) {
    return new PayPresenterFactory2(membersInjector);
  }

  @Override
  public PayPresenter2 get() {
    // Each call yields a fresh presenter, and nothing is kept between calls.
    return MembersInjectors.injectMembers(membersInjector, new PayPresenter2());
  }
}
