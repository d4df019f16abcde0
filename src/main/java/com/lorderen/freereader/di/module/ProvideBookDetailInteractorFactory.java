package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.BookDetailInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds BookDetailInteractor to impl.BookDetailInteractor via
 * ActivityModule.provideBookDetailInteractor. It keeps no instance of its own, so each get defers
 * to the provider, and a null result throws NullPointerException.
 */
public final class ProvideBookDetailInteractorFactory implements Factory<BookDetailInteractor> {
  private final ActivityModule module;
  private final Provider<com.lorderen.freereader.mvp.interactor.impl.BookDetailInteractor> provider;

  public ProvideBookDetailInteractorFactory(
      ActivityModule module,
      Provider<com.lorderen.freereader.mvp.interactor.impl.BookDetailInteractor> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BookDetailInteractor get() {
    return Preconditions.checkNotNull(module.provideBookDetailInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookDetailInteractor> create(
      ActivityModule module,
      Provider<com.lorderen.freereader.mvp.interactor.impl.BookDetailInteractor> provider) {
    return new ProvideBookDetailInteractorFactory(module, provider);
  }
}
