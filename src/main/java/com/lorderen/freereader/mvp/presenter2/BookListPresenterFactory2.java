/*
 * Provides BookListPresenter2 objects: get() makes a new presenter, injects its interactor through
 * the stored members injector, and returns it.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookListPresenterFactory2 implements Factory<BookListPresenter2> {
  private final MembersInjector<BookListPresenter2> membersInjector;

  public BookListPresenterFactory2(MembersInjector<BookListPresenter2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<BookListPresenter2> create(MembersInjector<BookListPresenter2> membersInjector) {
    return new BookListPresenterFactory2(membersInjector);
  }

  @Override
  public BookListPresenter2 get() {
    // Nothing is reused, so repeated calls yield distinct presenters.
    return MembersInjectors.injectMembers(membersInjector, new BookListPresenter2());
  }
}
