/*
 * Fills the presenter field of any BaseActivity from a provider of the matching MvpPresenter type
 * T. injectMembers uses the stored provider, while the static injectPresenter takes the provider
 * as an argument and needs no injector instance.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector<T extends MvpPresenter>
    implements MembersInjector<BaseActivity<T>> {
  private Provider<T> presenterProvider;

  public BaseActivityMembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends MvpPresenter> void injectPresenter(
      BaseActivity<T> instance, Provider<T> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Each call asks the stored provider again, so injecting the same activity twice replaces its
   * presenter with whatever the second get returns.
   */
  @Override
  public void injectMembers(BaseActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
