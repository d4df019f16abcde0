/*
 * Injects a BookPricePresenter into a BookCurrencyActivity. The provider is captured once, at
 * construction or through create, and injectMembers pulls a presenter from it on each call and
 * stores it in the presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.BookPricePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookCurrencyActivityMembersInjector
    implements MembersInjector<BookCurrencyActivity> {
  private final Provider<BookPricePresenter> presenterProvider;

  public BookCurrencyActivityMembersInjector(Provider<BookPricePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookCurrencyActivity> create(
      Provider<BookPricePresenter> presenterProvider) {
    return new BookCurrencyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookCurrencyActivity instance) {
    // The null guard comes first, so a rejected call never touches the provider and throws
    // NullPointerException with a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
