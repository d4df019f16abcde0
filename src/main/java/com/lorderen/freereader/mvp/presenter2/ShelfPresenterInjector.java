/*
 * Fills the three @Inject interactor fields of a ShelfPresenter from providers given at creation.
 * The factory calls injectMembers right after construction, so the fields are ready before any
 * load method runs; each injection queries every provider once.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.ShelfBookInteractor;
import com.lorderen.freereader.mvp.interactor.TimedInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelfPresenterInjector implements MembersInjector<ShelfPresenter> {
  private final Provider<BookQueryInteractor> shelfInteractorProvider;

  private final Provider<ShelfBookInteractor> shelfBookInteractorProvider;

  private final Provider<TimedInteractor> ticketInteractorProvider;

  public ShelfPresenterInjector(
      Provider<BookQueryInteractor> shelfInteractorProvider,
      Provider<ShelfBookInteractor> shelfBookInteractorProvider,
      Provider<TimedInteractor> ticketInteractorProvider) {
    // Asserts act only with JVM assertions enabled; otherwise a null provider passes here and
    // fails in injectMembers.
    assert shelfInteractorProvider != null;
    this.shelfInteractorProvider = shelfInteractorProvider;
    assert shelfBookInteractorProvider != null;
    this.shelfBookInteractorProvider = shelfBookInteractorProvider;
    assert ticketInteractorProvider != null;
    this.ticketInteractorProvider = ticketInteractorProvider;
  }

  public static MembersInjector<ShelfPresenter> create(
      Provider<BookQueryInteractor> shelfInteractorProvider,
      Provider<ShelfBookInteractor> shelfBookInteractorProvider,
      Provider<TimedInteractor> ticketInteractorProvider) {
    return new ShelfPresenterInjector(
        shelfInteractorProvider, shelfBookInteractorProvider, ticketInteractorProvider);
  }

  @Override
  public void injectMembers(ShelfPresenter instance) {
    // A null instance fails with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pairings follow declared types: ticketInteractor receives the TimedInteractor and
    // shelfInteractor the BookQueryInteractor, so a type change in ShelfPresenter needs the
    // matching provider changed.
    instance.shelfInteractor = shelfInteractorProvider.get();
    instance.shelfBookInteractor = shelfBookInteractorProvider.get();
    instance.ticketInteractor = ticketInteractorProvider.get();
  }
}
