/*
 * Resolves CityInteractor for fragment components by taking a CityInteractorImpl from the provider
 * and routing it through FragmentModule.provideCityInteractor. ActivityModule maps the same pair
 * of types for activity components.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.CityInteractor;
import com.lorderen.freereader.mvp.interactor.impl.CityInteractorImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFragmentCityInteractorFactory implements Factory<CityInteractor> {
  private final FragmentModule module;
  private final Provider<CityInteractorImpl> provider;

  public ProvideFragmentCityInteractorFactory(
      FragmentModule module,
      Provider<CityInteractorImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call reads the provider again and null-checks the module's result, throwing
   * NullPointerException rather than returning null.
   */
  @Override
  public CityInteractor get() {
    return Preconditions.checkNotNull(module.provideCityInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityInteractor> create(
      FragmentModule module,
      Provider<CityInteractorImpl> provider) {
    return new ProvideFragmentCityInteractorFactory(module, provider);
  }
}
