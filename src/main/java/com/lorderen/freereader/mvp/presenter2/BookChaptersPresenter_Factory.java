/*
 * Supplies BookChaptersPresenter instances. get builds a fresh presenter with the no-argument
 * constructor and then lets the stored members injector fill its interactor fields, so every call
 * returns a new, fully injected object.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookChaptersPresenter_Factory implements Factory<BookChaptersPresenter> {
  private final MembersInjector<BookChaptersPresenter> membersInjector;

  public BookChaptersPresenter_Factory(MembersInjector<BookChaptersPresenter> membersInjector) {
    // Checked only when Java assertions are enabled; otherwise a null injector is noticed only
    // when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BookChaptersPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new BookChaptersPresenter());
  }

  public static Factory<BookChaptersPresenter> create(MembersInjector<BookChaptersPresenter> membersInjector) {
    return new BookChaptersPresenter_Factory(membersInjector);
  }
}
