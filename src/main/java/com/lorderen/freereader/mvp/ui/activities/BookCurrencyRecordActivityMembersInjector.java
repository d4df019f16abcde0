/*
 * Wires a BookCurrencyPresenter into a BookCurrencyRecordActivity. The static create is a thin
 * factory over the constructor, and injectMembers requests a presenter from the held provider and
 * assigns it to the activity's presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.BookCurrencyPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookCurrencyRecordActivityMembersInjector
    implements MembersInjector<BookCurrencyRecordActivity> {
  private final Provider<BookCurrencyPresenter> presenterProvider;

  public BookCurrencyRecordActivityMembersInjector(
      Provider<BookCurrencyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookCurrencyRecordActivity> create(
      Provider<BookCurrencyPresenter> presenterProvider) {
    return new BookCurrencyRecordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookCurrencyRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs after the null check, and the field is overwritten on every call, so a second injection
    // replaces any earlier presenter.
    instance.presenter = presenterProvider.get();
  }
}
