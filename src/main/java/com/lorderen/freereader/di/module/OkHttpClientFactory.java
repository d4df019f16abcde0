package com.lorderen.freereader.di.module;

import com.lorderen.freereader.data.api.RetrofitServiceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient through AppModule.provideHttpClient, using whatever the provider returns on each
 * call. This class caches nothing, and a null result throws NullPointerException.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;
  private final Provider<RetrofitServiceProvider> provider;

  public OkHttpClientFactory(AppModule module, Provider<RetrofitServiceProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideHttpClient(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module, Provider<RetrofitServiceProvider> provider) {
    return new OkHttpClientFactory(module, provider);
  }
}
