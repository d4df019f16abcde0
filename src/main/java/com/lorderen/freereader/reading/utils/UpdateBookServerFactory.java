/*
 * Dagger members injector for UpdateBookServer: it holds one provider per ApiClient and, in
 * injectMembers, assigns a fresh get() from each to the instance's two fields. The constructor and
 * create both expect non-null providers, checked only by assert.
 */
package com.lorderen.freereader.reading.utils;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateBookServerFactory implements MembersInjector<UpdateBookServer> {
  private final Provider<ApiClient> dwDataSourceProvider;

  private final Provider<ApiClient> zsDataSourceProvider;

  public UpdateBookServerFactory(
      Provider<ApiClient> dwDataSourceProvider,
      Provider<ApiClient> zsDataSourceProvider) {
    assert dwDataSourceProvider != null;
    this.dwDataSourceProvider = dwDataSourceProvider;
    assert zsDataSourceProvider != null;
    this.zsDataSourceProvider = zsDataSourceProvider;
  }

  public static MembersInjector<UpdateBookServer> create(
      Provider<ApiClient> dwDataSourceProvider,
      Provider<ApiClient> zsDataSourceProvider) {
    return new UpdateBookServerFactory(dwDataSourceProvider, zsDataSourceProvider);
  }

  @Override
  public void injectMembers(UpdateBookServer instance) {
    // Fails before any provider is called, so a null target never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dwDataSource = dwDataSourceProvider.get();
    instance.zsDataSource = zsDataSourceProvider.get();
  }
}
