/*
 * Resolves the SearchInteractor interface by taking a SearchInteractorImpl from the provider and
 * routing it through ActivityModule.provideSearchInteractor.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.SearchInteractor;
import com.lorderen.freereader.mvp.interactor.impl.SearchInteractorImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSearchInteractorFactory implements Factory<SearchInteractor> {
  private final ActivityModule module;
  private final Provider<SearchInteractorImpl> provider;

  public ProvideSearchInteractorFactory(ActivityModule module, Provider<SearchInteractorImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call reads the provider again and null-checks the module's result, so a null surfaces as
   * NullPointerException here.
   */
  @Override
  public SearchInteractor get() {
    return Preconditions.checkNotNull(module.provideSearchInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchInteractor> create(ActivityModule module, Provider<SearchInteractorImpl> provider) {
    return new ProvideSearchInteractorFactory(module, provider);
  }
}
