/*
 * Sets SyncService's syncPresenter field from a provider given at construction. create is a
 * factory for the injector. injectMembers asks the provider again on every call, so whether
 * services share one presenter depends on the provider.
 */
package com.lorderen.freereader.utils;

import com.lorderen.freereader.mvp.presenter2.BookmarkSyncPresenter;

/**
 * Dagger members injector that sets the syncPresenter field of SyncService from its provider.
 */
public final class SyncServiceMembersInjector implements dagger.MembersInjector<SyncService> {
  private final javax.inject.Provider<BookmarkSyncPresenter> syncPresenterProvider;

  public SyncServiceMembersInjector(
      javax.inject.Provider<BookmarkSyncPresenter> syncPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert syncPresenterProvider != null;
    this.syncPresenterProvider = syncPresenterProvider;
  }

  public static dagger.MembersInjector<SyncService> create(
      javax.inject.Provider<BookmarkSyncPresenter> syncPresenterProvider) {
    return new SyncServiceMembersInjector(syncPresenterProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs after the instance is constructed, so the field is still unset inside SyncService's
    // constructor.
    instance.syncPresenter = syncPresenterProvider.get();
  }

}
