/*
 * Supplies CityBookPresenter instances. get creates one with the no-argument constructor and then
 * applies the stored members injector, so each call yields a new presenter with its CityInteractor
 * set.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CityBookPresenter_Factory implements Factory<CityBookPresenter> {
  private final MembersInjector<CityBookPresenter> membersInjector;

  public CityBookPresenter_Factory(MembersInjector<CityBookPresenter> membersInjector) {
    // Runs only with Java assertions enabled; without them a null injector is first hit inside
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CityBookPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CityBookPresenter());
  }

  public static Factory<CityBookPresenter> create(MembersInjector<CityBookPresenter> membersInjector) {
    return new CityBookPresenter_Factory(membersInjector);
  }
}
