/*
 * Fills the presenter member of a MyFragment under Dagger's MembersInjector contract. create or
 * the constructor keeps an AccountPresenter provider. injectMembers throws on a null fragment and
 * otherwise delegates to the shared base-fragment injector with that provider.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import com.lorderen.freereader.mvp.presenter2.AccountPresenter;
import com.lorderen.freereader.mvp.ui.fragments.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFragment_MembersInjector
    implements MembersInjector<MyFragment> {
  private final Provider<AccountPresenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    // Enforced only when assertions are enabled at runtime; without them a null provider is
    // accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<AccountPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
