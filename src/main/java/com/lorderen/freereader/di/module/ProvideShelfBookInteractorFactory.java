/*
 * Resolves ShelfBookInteractor by taking a ShelfInteractorImpl from the provider and routing it
 * through ActivityModule.provideShelfBookInteractor.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.ShelfBookInteractor;
import com.lorderen.freereader.mvp.interactor.impl.ShelfInteractorImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideShelfBookInteractorFactory implements Factory<ShelfBookInteractor> {
  private final ActivityModule module;
  private final Provider<ShelfInteractorImpl> provider;

  public ProvideShelfBookInteractorFactory(
      ActivityModule module,
      Provider<ShelfInteractorImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ShelfBookInteractor get() {
    return Preconditions.checkNotNull(module.provideShelfBookInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShelfBookInteractor> create(
      ActivityModule module,
      Provider<ShelfInteractorImpl> provider) {
    return new ProvideShelfBookInteractorFactory(module, provider);
  }
}
