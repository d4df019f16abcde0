/*
 * Builds a BookmarkSyncPresenter by calling its no-argument constructor and then running the
 * members injector on it, so each get() returns a new, field-injected instance.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookmarkSyncPresenterFactory implements Factory<BookmarkSyncPresenter> {
  private final MembersInjector<BookmarkSyncPresenter> membersInjector;

  public BookmarkSyncPresenterFactory(MembersInjector<BookmarkSyncPresenter> membersInjector) {
    // This check runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BookmarkSyncPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new BookmarkSyncPresenter());
  }

  public static Factory<BookmarkSyncPresenter> create(
      MembersInjector<BookmarkSyncPresenter> membersInjector) {
    return new BookmarkSyncPresenterFactory(membersInjector);
  }
}
