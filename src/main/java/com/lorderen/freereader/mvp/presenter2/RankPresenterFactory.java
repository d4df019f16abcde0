/*
 * Creates a new RankPresenter on each call by running its no-argument constructor and then
 * injecting rankInteractor through the MembersInjector held in provider.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.internal.MembersInjectors;

public final class RankPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<RankPresenter> provider;

  public RankPresenterFactory(dagger.MembersInjector<RankPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public RankPresenter newInstance() {
    return MembersInjectors.injectMembers(provider, new RankPresenter());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<RankPresenter> create(dagger.MembersInjector<RankPresenter> provider) {
    return new RankPresenterFactory(provider);
  }
}
