/*
 * Creates CityPresenter instances: constructs one, lets the stored members injector assign its
 * interactor, and returns it.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CityPresenterFactory implements Factory<CityPresenter> {
  private final MembersInjector<CityPresenter> membersInjector;

  public CityPresenterFactory(MembersInjector<CityPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<CityPresenter> create(MembersInjector<CityPresenter> membersInjector) {
    return new CityPresenterFactory(membersInjector);
  }

  @Override
  public CityPresenter get() {
    // Every call builds a separate presenter; none is reused.
    return MembersInjectors.injectMembers(membersInjector, new CityPresenter());
  }
}
