/*
 * Yields an ApiClient by handing the RetrofitServiceProvider from its provider to
 * AppModule.provideChtypeDataSource. Sibling factories feed the same input to
 * provideZstypeDataSource and provideDwDataSource instead.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.data.api.RetrofitServiceProvider;
import com.lorderen.freereader.data.request.ApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideChtypeDataSourceFactory implements Factory<ApiClient> {
  private final AppModule module;
  private final Provider<RetrofitServiceProvider> provider;

  public ProvideChtypeDataSourceFactory(AppModule module, Provider<RetrofitServiceProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Nothing is cached: each call reads the provider and calls the module again, and a null
   * ApiClient throws NullPointerException.
   */
  @Override
  public ApiClient get() {
    return Preconditions.checkNotNull(module.provideChtypeDataSource(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(AppModule module, Provider<RetrofitServiceProvider> provider) {
    return new ProvideChtypeDataSourceFactory(module, provider);
  }
}
