/*
 * Injects a CityBookPresenter into a ModelActivity. create wraps the supplied provider in a new
 * injector, and injectMembers pulls a presenter from that provider and writes it to the activity's
 * presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.CityBookPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModelActivityMembersInjector implements MembersInjector<ModelActivity> {
  private final Provider<CityBookPresenter> presenterProvider;

  public ModelActivityMembersInjector(Provider<CityBookPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModelActivity> create(
      Provider<CityBookPresenter> presenterProvider) {
    return new ModelActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModelActivity instance) {
    // The null test comes before the provider call, so a null activity causes no presenter
    // request.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
