/*
 * Injects two fields of a SplashActivity: presenter comes from a HomePresenter provider and
 * splashInteractor from an EmptyInteractor provider. Both providers are stored at construction,
 * and injectMembers pulls one value from each.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.interactor.EmptyInteractor;
import com.lorderen.freereader.mvp.presenter2.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  /**
   * Source for the activity's presenter field.
   */
  private final Provider<HomePresenter> presenterProvider;

  /**
   * Source for the activity's splashInteractor field.
   */
  private final Provider<EmptyInteractor> interactorProvider;

  public SplashActivityInjector(
      Provider<HomePresenter> presenterProvider,
      Provider<EmptyInteractor> interactorProvider) {
    // Each provider is asserted non-null before it is stored, but these checks run only when
    // assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<HomePresenter> presenterProvider,
      Provider<EmptyInteractor> interactorProvider) {
    return new SplashActivityInjector(presenterProvider, interactorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the interactor. If the presenter provider throws,
    // splashInteractor is left untouched.
    instance.presenter = presenterProvider.get();
    instance.splashInteractor = interactorProvider.get();
  }
}
