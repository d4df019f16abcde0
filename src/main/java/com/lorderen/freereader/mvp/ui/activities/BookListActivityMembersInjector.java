/*
 * Sets a BookListActivity's presenter to a BookListPresenter2 obtained from the provider given at
 * construction. create only forwards to the constructor, and injectMembers does the lookup and the
 * assignment.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.BookListPresenter2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookListActivityMembersInjector implements MembersInjector<BookListActivity> {
  private final Provider<BookListPresenter2> presenterProvider;

  /**
   * The provider must be non-null, but the assert enforces that only when assertions are enabled.
   * The field is final, so the provider cannot be swapped later.
   */
  public BookListActivityMembersInjector(Provider<BookListPresenter2> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookListActivity> create(
      Provider<BookListPresenter2> presenterProvider) {
    return new BookListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
