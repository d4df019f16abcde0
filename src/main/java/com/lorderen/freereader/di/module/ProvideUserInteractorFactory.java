/*
 * Resolves UserInteractor for fragment components by taking a RecommendInteractor from the
 * provider and routing it through FragmentModule.provideUserInteractor.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.UserInteractor;
import com.lorderen.freereader.mvp.interactor.impl.RecommendInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final FragmentModule module;
  private final Provider<RecommendInteractor> provider;

  public ProvideUserInteractorFactory(FragmentModule module, Provider<RecommendInteractor> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * The provider is consulted on every call, and a null from the module becomes
   * NullPointerException instead of a null return.
   */
  @Override
  public UserInteractor get() {
    return Preconditions.checkNotNull(module.provideUserInteractor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInteractor> create(FragmentModule module, Provider<RecommendInteractor> provider) {
    return new ProvideUserInteractorFactory(module, provider);
  }
}
