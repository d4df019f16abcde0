/*
 * Dagger factory that builds each BookDetailPresenter with its no-argument constructor and then
 * runs the members injector on it, so every get() returns a new instance with all @Inject fields
 * filled.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookDetailPresenterFactory implements Factory<BookDetailPresenter> {
  private final MembersInjector<BookDetailPresenter> membersInjector;

  public BookDetailPresenterFactory(MembersInjector<BookDetailPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BookDetailPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new BookDetailPresenter());
  }

  public static Factory<BookDetailPresenter> create(
      MembersInjector<BookDetailPresenter> membersInjector) {
    return new BookDetailPresenterFactory(membersInjector);
  }
}
