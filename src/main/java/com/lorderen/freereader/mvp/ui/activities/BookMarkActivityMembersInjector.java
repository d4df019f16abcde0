/*
 * Gives a BookMarkActivity a BookReadPresenter as its presenter. The injector holds a single
 * provider, create wraps it, and injectMembers reads from the provider once per call before
 * writing the field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.BookReadPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookMarkActivityMembersInjector implements MembersInjector<BookMarkActivity> {
  private final Provider<BookReadPresenter> presenterProvider;

  public BookMarkActivityMembersInjector(Provider<BookReadPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookMarkActivity> create(
      Provider<BookReadPresenter> presenterProvider) {
    return new BookMarkActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookMarkActivity instance) {
    // Checking for null before calling the provider means a null activity never triggers a
    // presenter request.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
