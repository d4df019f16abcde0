/*
 * Sets BookmarkInteractor's context field from a Provider of Context right after construction.
 * Both load methods depend on that field when they open the database.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookmarkInteractorMembersInjector implements MembersInjector<BookmarkInteractor> {
  private final Provider<Context> contextProvider;

  public BookmarkInteractorMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BookmarkInteractor> create(Provider<Context> contextProvider) {
    return new BookmarkInteractorMembersInjector(contextProvider);
  }

  @Override public void injectMembers(BookmarkInteractor instance) {
    // A null instance fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injected instance.
    instance.context = contextProvider.get();
  }
}
