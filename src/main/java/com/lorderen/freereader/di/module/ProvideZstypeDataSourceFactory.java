/*
 * Yields an ApiClient by handing the RetrofitServiceProvider from its provider to
 * AppModule.provideZstypeDataSource. Sibling factories pass that same input to
 * provideChtypeDataSource and provideDwDataSource.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.data.api.RetrofitServiceProvider;
import com.lorderen.freereader.data.request.ApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideZstypeDataSourceFactory implements Factory<ApiClient> {
  private final AppModule module;
  private final Provider<RetrofitServiceProvider> provider;

  public ProvideZstypeDataSourceFactory(AppModule module, Provider<RetrofitServiceProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call reads the provider and calls the module afresh, and a null ApiClient throws
   * NullPointerException.
   */
  @Override
  public ApiClient get() {
    return Preconditions.checkNotNull(module.provideZstypeDataSource(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(AppModule module, Provider<RetrofitServiceProvider> provider) {
    return new ProvideZstypeDataSourceFactory(module, provider);
  }
}
