/*
 * Creates BookCurrencyPresenter instances by constructing a new presenter and passing it through
 * the stored members injector, which assigns its dataService, before returning it.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookCurrencyPresenterFactory implements Factory<BookCurrencyPresenter> {
  private final MembersInjector<BookCurrencyPresenter> membersInjector;

  public BookCurrencyPresenterFactory(MembersInjector<BookCurrencyPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<BookCurrencyPresenter> create(MembersInjector<BookCurrencyPresenter> membersInjector) {
    return new BookCurrencyPresenterFactory(membersInjector);
  }

  @Override
  public BookCurrencyPresenter get() {
    // Every call produces a separate presenter, and none is kept here.
    return MembersInjectors.injectMembers(membersInjector, new BookCurrencyPresenter());
  }
}
