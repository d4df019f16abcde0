/*
 * Prepares a Read2Activity by filling three of its fields from separate providers: a
 * ShelfPresenter, a BookQueryInteractor and a SharedPreferencesUtil. The constructor, or create
 * which forwards to it, stores the providers in final fields, and injectMembers later queries each
 * one in turn.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.presenter2.ShelfPresenter;
import com.lorderen.freereader.pref.SharedPreferencesUtil;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects three fields into Read2Activity: presenter, readInteractor and prefs, each from its own
 * provider.
 */
public final class Read2ActivityMembersInjector implements MembersInjector<Read2Activity> {
  private final Provider<ShelfPresenter> presenterProvider;
  private final Provider<BookQueryInteractor> interactorProvider;
  private final Provider<SharedPreferencesUtil> preferencesProvider;

  public Read2ActivityMembersInjector(Provider<ShelfPresenter> presenterProvider,
      Provider<BookQueryInteractor> interactorProvider,
      Provider<SharedPreferencesUtil> preferencesProvider) {
    // Each provider is asserted non-null before it is stored, but these checks run only when
    // assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<Read2Activity> create(
      Provider<ShelfPresenter> presenterProvider,
      Provider<BookQueryInteractor> interactorProvider,
      Provider<SharedPreferencesUtil> preferencesProvider) {
    // Argument order matters: the presenter, interactor and preferences providers follow the
    // constructor's parameter order.
    return new Read2ActivityMembersInjector(presenterProvider, interactorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(Read2Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in the order presenter, readInteractor, prefs. If one provider's get throws,
    // the fields after it stay unassigned.
    instance.presenter = presenterProvider.get();
    instance.readInteractor = interactorProvider.get();
    instance.prefs = preferencesProvider.get();
  }

}
