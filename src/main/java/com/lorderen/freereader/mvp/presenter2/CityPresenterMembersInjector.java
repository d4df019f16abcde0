/*
 * Fills the interactor field of a CityPresenter from a Provider of CityInteractor. The factory
 * calls it right after construction, so the presenter's loads can use the field immediately.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.CityInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CityPresenterMembersInjector implements MembersInjector<CityPresenter> {
  private final Provider<CityInteractor> interactorProvider;

  public CityPresenterMembersInjector(Provider<CityInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<CityPresenter> create(
      Provider<CityInteractor> interactorProvider) {
    return new CityPresenterMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(CityPresenter instance) {
    // A null target is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted once per injection; whether instances are shared depends on its
    // binding.
    instance.interactor = interactorProvider.get();
  }
}
