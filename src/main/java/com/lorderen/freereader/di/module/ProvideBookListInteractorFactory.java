/*
 * Resolves the BookListInteractor interface for activity components by taking an AdInteractorImpl
 * from the provider and routing it through ActivityModule.provideBookListInteractor.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.BookListInteractor;
import com.lorderen.freereader.mvp.interactor.impl.AdInteractorImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBookListInteractorFactory implements Factory<BookListInteractor> {
  private final ActivityModule module;
  private final Provider<AdInteractorImpl> provider;

  public ProvideBookListInteractorFactory(
      ActivityModule module,
      Provider<AdInteractorImpl> provider) {
    // These asserts check only when assertions are enabled; otherwise a null module or provider
    // fails later, in get, as NullPointerException.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BookListInteractor get() {
    return Preconditions.checkNotNull(module.provideBookListInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookListInteractor> create(
      ActivityModule module,
      Provider<AdInteractorImpl> provider) {
    return new ProvideBookListInteractorFactory(module, provider);
  }
}
