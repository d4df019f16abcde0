/*
 * Creates a new SearchBookPresenter on each call through its no-argument constructor, then injects
 * both interactor fields with the given MembersInjector before returning it.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.internal.MembersInjectors;

public final class SearchBookPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<SearchBookPresenter> provider;

  public SearchBookPresenterFactory(dagger.MembersInjector<SearchBookPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public SearchBookPresenter newInstance() {
    return MembersInjectors.injectMembers(provider, new SearchBookPresenter());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<SearchBookPresenter> create(dagger.MembersInjector<SearchBookPresenter> provider) {
    return new SearchBookPresenterFactory(provider);
  }
}
