/*
 * Resolves ChapterInteractor by taking a KeywordInteractorImpl from the provider and routing it
 * through ActivityModule.provideChapterInteractor.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.ChapterInteractor;
import com.lorderen.freereader.mvp.interactor.impl.KeywordInteractorImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideChapterInteractorFactory implements Factory<ChapterInteractor> {
  private final ActivityModule module;
  private final Provider<KeywordInteractorImpl> provider;

  public ProvideChapterInteractorFactory(
      ActivityModule module,
      Provider<KeywordInteractorImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChapterInteractor get() {
    return Preconditions.checkNotNull(module.provideChapterInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterInteractor> create(
      ActivityModule module,
      Provider<KeywordInteractorImpl> provider) {
    return new ProvideChapterInteractorFactory(module, provider);
  }
}
