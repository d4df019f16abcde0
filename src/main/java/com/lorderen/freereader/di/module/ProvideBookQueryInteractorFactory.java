/*
 * Resolves BookQueryInteractor by taking a ChapterContentInteractor from the provider and routing
 * it through ActivityModule.provideBookQueryInteractor.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.impl.ChapterContentInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBookQueryInteractorFactory implements Factory<BookQueryInteractor> {
  private final ActivityModule module;
  private final Provider<ChapterContentInteractor> provider;

  public ProvideBookQueryInteractorFactory(
      ActivityModule module,
      Provider<ChapterContentInteractor> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * The provider is consulted on every call before the module method runs; a null result is
   * rejected with NullPointerException instead of being returned.
   */
  @Override
  public BookQueryInteractor get() {
    return Preconditions.checkNotNull(module.provideBookQueryInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookQueryInteractor> create(
      ActivityModule module,
      Provider<ChapterContentInteractor> provider) {
    return new ProvideBookQueryInteractorFactory(module, provider);
  }
}
