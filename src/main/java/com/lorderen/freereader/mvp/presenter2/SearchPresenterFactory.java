/*
 * Creates a new SearchPresenter on each call by running its no-argument constructor and then
 * injecting its four interactor fields through the MembersInjector held in provider.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.internal.MembersInjectors;

public final class SearchPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<SearchPresenter> provider;

  public SearchPresenterFactory(dagger.MembersInjector<SearchPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public SearchPresenter newInstance() {
    return MembersInjectors.injectMembers(provider, new SearchPresenter());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<SearchPresenter> create(dagger.MembersInjector<SearchPresenter> provider) {
    return new SearchPresenterFactory(provider);
  }
}
