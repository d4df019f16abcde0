/*
 * Combines an AppModule with a source of RetrofitServiceProvider and produces an OkHttpClient on
 * demand. Its Factory type is OkHttpClient, so it builds no Retrofit instance itself.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.data.api.RetrofitServiceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * get yields an OkHttpClient through AppModule.provideHttpsClient, not provideHttpClient as
 * OkHttpClientFactory does. Both take the same RetrofitServiceProvider input.
 */
public final class ProvideRetrofitFactory implements Factory<OkHttpClient> {
  private final AppModule module;
  private final Provider<RetrofitServiceProvider> provider;

  /**
   * These asserts check only when assertions are enabled; otherwise a null module or provider
   * fails later, inside get.
   */
  public ProvideRetrofitFactory(AppModule module, Provider<RetrofitServiceProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * The provider is read on every call before the module method runs, so a provider that creates
   * new instances feeds a fresh one each time. A null client throws NullPointerException.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideHttpsClient(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module, Provider<RetrofitServiceProvider> provider) {
    return new ProvideRetrofitFactory(module, provider);
  }
}
