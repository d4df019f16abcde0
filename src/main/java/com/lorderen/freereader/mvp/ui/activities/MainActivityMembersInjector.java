/*
 * Gives MainActivity an ExitPresenter as its presenter. The injector keeps one provider, set via
 * create or the constructor, and injectMembers asks it for a presenter and stores the result in
 * the activity.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.ExitPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ExitPresenter> presenterProvider;

  /**
   * The provider field is final and is set only here. The assert guarding it runs only when
   * assertions are enabled.
   */
  public MainActivityMembersInjector(Provider<ExitPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ExitPresenter> presenterProvider) {
    return new MainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
