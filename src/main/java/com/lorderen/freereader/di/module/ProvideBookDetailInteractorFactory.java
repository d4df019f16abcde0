package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.BookDetailInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookDetailInteractorImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds BookDetailInteractor to BookDetailInteractorImpl via
 * ActivityModule.provideBookDetailInteractor. It keeps no instance of its own, so each get defers
 * to the provider, and a null result throws NullPointerException.
 */
public final class ProvideBookDetailInteractorFactory implements Factory<BookDetailInteractor> {
  private final ActivityModule module;
  private final Provider<BookDetailInteractorImpl> provider;

  public ProvideBookDetailInteractorFactory(
      ActivityModule module,
      Provider<BookDetailInteractorImpl> provider) {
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
      Provider<BookDetailInteractorImpl> provider) {
    return new ProvideBookDetailInteractorFactory(module, provider);
  }
}
