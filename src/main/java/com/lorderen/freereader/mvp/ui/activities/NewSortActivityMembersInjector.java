/*
 * Gives a NewSortActivity a BookListPresenter as its presenter. The provider is stored when the
 * injector is built, and after a null check injectMembers obtains a presenter from it and assigns
 * the activity's field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.BookListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewSortActivityMembersInjector implements MembersInjector<NewSortActivity> {
  private final Provider<BookListPresenter> presenterProvider;

  public NewSortActivityMembersInjector(Provider<BookListPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so with them off a null provider can reach
    // the final field.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewSortActivity> create(
      Provider<BookListPresenter> presenterProvider) {
    return new NewSortActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewSortActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
