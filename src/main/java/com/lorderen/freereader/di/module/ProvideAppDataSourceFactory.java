package com.lorderen.freereader.di.module;

import com.lorderen.freereader.data.api.RetrofitServiceProvider;
import com.lorderen.freereader.data.request.ApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Same inputs as the other ApiClient factories, but it goes through provideDwDataSource. Changing
 * the method called changes which ApiClient callers receive; null throws NullPointerException.
 */
public final class ProvideAppDataSourceFactory implements Factory<ApiClient> {
  private final AppModule module;
  private final Provider<RetrofitServiceProvider> provider;

  public ProvideAppDataSourceFactory(AppModule module, Provider<RetrofitServiceProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ApiClient get() {
    return Preconditions.checkNotNull(module.provideDwDataSource(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(AppModule module, Provider<RetrofitServiceProvider> provider) {
    return new ProvideAppDataSourceFactory(module, provider);
  }
}
