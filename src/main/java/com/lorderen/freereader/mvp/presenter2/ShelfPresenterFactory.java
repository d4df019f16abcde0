/*
 * Dagger factory that creates a new ShelfPresenter on each get() and runs the members injector on
 * it, so all three interactor fields are set before the presenter is returned.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShelfPresenterFactory implements Factory<ShelfPresenter> {
  private final MembersInjector<ShelfPresenter> membersInjector;

  public ShelfPresenterFactory(MembersInjector<ShelfPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShelfPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ShelfPresenter());
  }

  public static Factory<ShelfPresenter> create(MembersInjector<ShelfPresenter> membersInjector) {
    return new ShelfPresenterFactory(membersInjector);
  }
}
