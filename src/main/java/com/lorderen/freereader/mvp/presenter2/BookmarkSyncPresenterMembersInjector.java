/*
 * Fills the context and repository fields of a BookmarkSyncPresenter from two providers by
 * assigning them directly. This works because those fields are package-private and this class is
 * in the same package.
 */
package com.lorderen.freereader.mvp.presenter2;

import android.content.Context;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookmarkSyncPresenterMembersInjector
    implements MembersInjector<BookmarkSyncPresenter> {
  private final Provider<ApiClient> repositoryProvider;
  private final Provider<Context> contextProvider;

  public BookmarkSyncPresenterMembersInjector(Provider<ApiClient> repositoryProvider, Provider<Context> contextProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(BookmarkSyncPresenter instance) {
    // A null target fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again; whether that yields a shared or a new object
    // depends on how the providers are bound.
    instance.repository = repositoryProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<BookmarkSyncPresenter> create(Provider<ApiClient> repositoryProvider, Provider<Context> contextProvider) {  
    return new BookmarkSyncPresenterMembersInjector(repositoryProvider, contextProvider);
  }
}
