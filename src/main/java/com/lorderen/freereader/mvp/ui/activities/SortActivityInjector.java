/*
 * Places a BookListPresenter2 from the held provider into a SortActivity's presenter field.
 * Construction, directly or through create, only stores the provider.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.BookListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortActivityInjector implements MembersInjector<SortActivity> {
  private final Provider<BookListPresenter2> provider;

  public SortActivityInjector(Provider<BookListPresenter2> provider) {
    // This null check is active only while Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SortActivity> create(Provider<BookListPresenter2> provider) {
    return new SortActivityInjector(provider);
  }

  @Override
  public void injectMembers(SortActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get anew, so the field ends up with whatever the provider returned
    // last.
    instance.presenter = provider.get();
  }
}
