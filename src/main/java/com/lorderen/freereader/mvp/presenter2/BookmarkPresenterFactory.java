/*
 * Creates BookmarkPresenter instances: a new presenter is constructed, its interactor is injected
 * by the stored members injector, and it is returned.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookmarkPresenterFactory implements Factory<BookmarkPresenter> {
  private final MembersInjector<BookmarkPresenter> membersInjector;

  public BookmarkPresenterFactory(MembersInjector<BookmarkPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<BookmarkPresenter> create(MembersInjector<BookmarkPresenter> membersInjector) {
    return new BookmarkPresenterFactory(membersInjector);
  }

  @Override
  public BookmarkPresenter get() {
    // No caching happens here, so each call gives a separate presenter.
    return MembersInjectors.injectMembers(membersInjector, new BookmarkPresenter());
  }
}
