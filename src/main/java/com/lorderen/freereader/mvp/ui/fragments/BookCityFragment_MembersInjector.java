/*
 * Fills the presenter member of a BookCityFragment under Dagger's MembersInjector contract. create
 * or the constructor stores a CityPresenter provider. injectMembers rejects a null fragment and
 * then passes the fragment and that provider to the shared base-fragment injector.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import com.lorderen.freereader.mvp.presenter2.CityPresenter;
import com.lorderen.freereader.mvp.ui.fragments.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookCityFragment_MembersInjector
    implements MembersInjector<BookCityFragment> {
  private final Provider<CityPresenter> presenterProvider;

  public BookCityFragment_MembersInjector(Provider<CityPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookCityFragment> create(Provider<CityPresenter> presenterProvider) {
    return new BookCityFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookCityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
