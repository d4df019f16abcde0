/*
 * Creates a new BookListPresenter on each call by running its no-argument constructor and then
 * injecting bookListInteractor through the MembersInjector. The static create wraps the
 * constructor.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.internal.MembersInjectors;

public final class BookListPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<BookListPresenter> provider;

  public BookListPresenterFactory(dagger.MembersInjector<BookListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public BookListPresenter newInstance() {
    return MembersInjectors.injectMembers(provider, new BookListPresenter());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<BookListPresenter> create(dagger.MembersInjector<BookListPresenter> provider) {
    return new BookListPresenterFactory(provider);
  }
}
