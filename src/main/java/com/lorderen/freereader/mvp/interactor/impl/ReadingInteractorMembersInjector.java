/*
 * Injects ShelfPageInteractorImpl's dwRepo and zsRepo fields from two ApiClient providers: the
 * first constructor argument fills dwRepo and the second fills zsRepo. Both have the same type, so
 * argument order alone decides which client lands in which field.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReadingInteractorMembersInjector implements MembersInjector<ShelfPageInteractorImpl> {
  private final Provider<ApiClient> localDataProvider;

  private final Provider<ApiClient> remoteDataProvider;

  public ReadingInteractorMembersInjector(
      Provider<ApiClient> localDataProvider, Provider<ApiClient> remoteDataProvider) {
    // Each assert runs only when assertions are enabled. A null provider is otherwise kept and
    // fails during injection.
    assert localDataProvider != null;
    this.localDataProvider = localDataProvider;
    assert remoteDataProvider != null;
    this.remoteDataProvider = remoteDataProvider;
  }

  public static MembersInjector<ShelfPageInteractorImpl> create(
      Provider<ApiClient> localDataProvider, Provider<ApiClient> remoteDataProvider) {
    return new ReadingInteractorMembersInjector(localDataProvider, remoteDataProvider);
  }

  @Override
  public void injectMembers(ShelfPageInteractorImpl instance) {
    // A null instance fails here, before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per injection, dwRepo first.
    instance.dwRepo = localDataProvider.get();
    instance.zsRepo = remoteDataProvider.get();
  }
}
