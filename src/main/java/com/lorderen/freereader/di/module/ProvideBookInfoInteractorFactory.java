/*
 * Resolves BookInfoInteractor by pulling a BookListInteractor2 from the provider and passing it
 * through ActivityModule.provideBookInfoInteractor. The instance returned is whatever that
 * provider yields.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.BookInfoInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookListInteractor2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBookInfoInteractorFactory implements Factory<BookInfoInteractor> {
  private final ActivityModule module;
  private final Provider<BookListInteractor2> provider;

  public ProvideBookInfoInteractorFactory(
      ActivityModule module,
      Provider<BookListInteractor2> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Nothing is cached here: each call asks the provider again, and a null from the module throws
   * NullPointerException rather than reaching the caller.
   */
  @Override
  public BookInfoInteractor get() {
    return Preconditions.checkNotNull(module.provideBookInfoInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookInfoInteractor> create(
      ActivityModule module,
      Provider<BookListInteractor2> provider) {
    return new ProvideBookInfoInteractorFactory(module, provider);
  }
}
