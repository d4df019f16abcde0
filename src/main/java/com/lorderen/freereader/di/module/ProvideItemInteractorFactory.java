/*
 * Resolves ItemInteractor by taking an impl.RankingInteractor from the provider and routing it
 * through ActivityModule.provideItemInteractor.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.ItemInteractor;
import com.lorderen.freereader.mvp.interactor.impl.RankingInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideItemInteractorFactory implements Factory<ItemInteractor> {
  private final ActivityModule module;
  private final Provider<RankingInteractor> provider;

  public ProvideItemInteractorFactory(ActivityModule module, Provider<RankingInteractor> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ItemInteractor get() {
    return Preconditions.checkNotNull(module.provideItemInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemInteractor> create(ActivityModule module, Provider<RankingInteractor> provider) {
    return new ProvideItemInteractorFactory(module, provider);
  }
}
