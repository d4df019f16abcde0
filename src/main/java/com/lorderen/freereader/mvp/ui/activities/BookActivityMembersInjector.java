/*
 * Gives a BookActivity its BookDetailPresenter. create builds the injector around a provider, and
 * each injectMembers call fetches one presenter from it and assigns it to the activity's presenter
 * field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.BookDetailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookActivityMembersInjector implements MembersInjector<BookActivity> {
  private final Provider<BookDetailPresenter> presenterProvider;

  public BookActivityMembersInjector(Provider<BookDetailPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled. With them off, a null provider is
    // kept and surfaces at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookActivity> create(
      Provider<BookDetailPresenter> presenterProvider) {
    return new BookActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
