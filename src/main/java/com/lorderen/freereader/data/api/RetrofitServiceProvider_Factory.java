/*
 * Dagger factory for RetrofitServiceProvider; since get constructs anew each time, each call makes
 * its own OkHttpClient and three Retrofit services from the Context it is given.
 */
package com.lorderen.freereader.data.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RetrofitServiceProvider from the Context provider on each get.
 */
public final class RetrofitServiceProvider_Factory implements Factory<RetrofitServiceProvider> {
  private final Provider<Context> contextProvider;

  public RetrofitServiceProvider_Factory(Provider<Context> contextProvider) {
    // Assertions are normally off at runtime, so a null provider usually fails later, at get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrofitServiceProvider get() {
    // Resolves the Context on each call, not once in the constructor.
    return new RetrofitServiceProvider(contextProvider.get());
  }

  public static Factory<RetrofitServiceProvider> create(Provider<Context> contextProvider) {
    return new RetrofitServiceProvider_Factory(contextProvider);
  }
}
