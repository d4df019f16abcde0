/*
 * Fills the presenter member of a ShelfFragment under Dagger's MembersInjector contract. It holds
 * a RecommendPresenter provider, throws on a null fragment, and otherwise passes the fragment and
 * provider to the shared base-fragment injector.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import com.lorderen.freereader.mvp.presenter2.RecommendPresenter;
import com.lorderen.freereader.mvp.ui.fragments.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShelfFragment_MembersInjector
    implements MembersInjector<ShelfFragment> {
  private final Provider<RecommendPresenter> presenterProvider;

  public ShelfFragment_MembersInjector(Provider<RecommendPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShelfFragment> create(Provider<RecommendPresenter> presenterProvider) {
    return new ShelfFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShelfFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
