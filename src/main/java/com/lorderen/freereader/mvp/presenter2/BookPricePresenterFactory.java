/*
 * Supplies BookPricePresenter instances by constructing one, running the stored members injector
 * to set its dataService, and returning the prepared presenter.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookPricePresenterFactory implements Factory<BookPricePresenter> {
  private final MembersInjector<BookPricePresenter> membersInjector;

  public BookPricePresenterFactory(MembersInjector<BookPricePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<BookPricePresenter> create(MembersInjector<BookPricePresenter> membersInjector) {
    return new BookPricePresenterFactory(membersInjector);
  }

  @Override
  public BookPricePresenter get() {
    // Each call creates a fresh presenter; no instance is retained.
    return MembersInjectors.injectMembers(membersInjector, new BookPricePresenter());
  }
}
