/*
 * Supplies a ShelfMineActivity with a ReportPresenter through its presenter field. The provider is
 * captured once, and each injectMembers call pulls an instance from it.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.ReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelfMineActivityInjector implements MembersInjector<ShelfMineActivity> {
  private final Provider<ReportPresenter> provider;

  public ShelfMineActivityInjector(Provider<ReportPresenter> provider) {
    // This check is skipped unless Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ShelfMineActivity> create(Provider<ReportPresenter> provider) {
    return new ShelfMineActivityInjector(provider);
  }

  @Override
  public void injectMembers(ShelfMineActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Nothing is cached here; a second injection asks the provider again and overwrites the field.
    instance.presenter = provider.get();
  }
}
