/*
 * Dagger members injector that fills DownloadService's two ApiClient fields, dwDataSource from
 * dwSourceProvider and chDataSource from chSourceProvider. create is the factory, and
 * injectMembers calls get on each provider once per injection.
 */
package com.lorderen.freereader.reading.utils;

import com.lorderen.freereader.data.request.ApiClient;

public final class DownloadServiceMembersInjector implements dagger.MembersInjector<DownloadService> {
  private final javax.inject.Provider<ApiClient> dwSourceProvider;

  private final javax.inject.Provider<ApiClient> chSourceProvider;

  public DownloadServiceMembersInjector(
      javax.inject.Provider<ApiClient> dwSourceProvider, javax.inject.Provider<ApiClient> chSourceProvider) {
    // assert is checked only when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert dwSourceProvider != null;
    this.dwSourceProvider = dwSourceProvider;
    assert chSourceProvider != null;
    this.chSourceProvider = chSourceProvider;
  }

  public static dagger.MembersInjector<DownloadService> create(
      javax.inject.Provider<ApiClient> dwSourceProvider,
      javax.inject.Provider<ApiClient> chSourceProvider) {
    return new DownloadServiceMembersInjector(dwSourceProvider, chSourceProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // A null target is rejected explicitly before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dwDataSource = dwSourceProvider.get();
    instance.chDataSource = chSourceProvider.get();
  }

}
