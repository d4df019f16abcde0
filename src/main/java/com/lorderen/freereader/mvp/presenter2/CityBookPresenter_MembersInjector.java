/*
 * Sets the package-private CityInteractor field of a CityBookPresenter from a Provider captured at
 * construction. The provider is asked again on every injectMembers call, so its scoping decides
 * whether presenters share one interactor.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.CityInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityBookPresenter_MembersInjector implements MembersInjector<CityBookPresenter> {
  private final Provider<CityInteractor> cityBookInteractorProvider;

  public CityBookPresenter_MembersInjector(Provider<CityInteractor> cityBookInteractorProvider) {
    assert cityBookInteractorProvider != null;
    this.cityBookInteractorProvider = cityBookInteractorProvider;
  }

  public static MembersInjector<CityBookPresenter> create(Provider<CityInteractor> cityBookInteractorProvider) {
    return new CityBookPresenter_MembersInjector(cityBookInteractorProvider);
  }

  @Override
  public void injectMembers(CityBookPresenter instance) {
    // A null presenter fails fast with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityBookInteractor = cityBookInteractorProvider.get();
  }
}
