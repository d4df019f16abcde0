/*
 * Resolves CatalogInteractor by taking a ChapterListInteractor from the provider and routing it
 * through ActivityModule.provideCatalogInteractor.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.CatalogInteractor;
import com.lorderen.freereader.mvp.interactor.impl.ChapterListInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCatalogInteractorFactory implements Factory<CatalogInteractor> {
  private final ActivityModule module;
  private final Provider<ChapterListInteractor> provider;

  public ProvideCatalogInteractorFactory(
      ActivityModule module,
      Provider<ChapterListInteractor> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call reads the provider anew, so any reuse of instances comes from the provider, not this
   * class; a null result throws NullPointerException.
   */
  @Override
  public CatalogInteractor get() {
    return Preconditions.checkNotNull(module.provideCatalogInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatalogInteractor> create(
      ActivityModule module,
      Provider<ChapterListInteractor> provider) {
    return new ProvideCatalogInteractorFactory(module, provider);
  }
}
