/*
 * Resolves BookListInteractor through AppModule.provideInteractor from an AdInteractorImpl
 * supplied by the provider. ActivityModule.provideBookListInteractor maps the same pair of types
 * through ProvideBookListInteractorFactory.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.BookListInteractor;
import com.lorderen.freereader.mvp.interactor.impl.AdInteractorImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideInteractorFactory implements Factory<BookListInteractor> {
  private final AppModule module;
  private final Provider<AdInteractorImpl> provider;

  public ProvideInteractorFactory(AppModule module, Provider<AdInteractorImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * The provider is asked anew on every call, and a null from the module throws
   * NullPointerException.
   */
  @Override
  public BookListInteractor get() {
    return Preconditions.checkNotNull(module.provideInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookListInteractor> create(AppModule module, Provider<AdInteractorImpl> provider) {
    return new ProvideInteractorFactory(module, provider);
  }
}
