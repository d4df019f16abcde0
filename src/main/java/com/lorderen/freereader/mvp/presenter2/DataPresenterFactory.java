/*
 * Creates a new ChapterPresenter on each call through its no-argument constructor, then fills its
 * fields with the given MembersInjector. get returns the same kind of new instance as newInstance.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.internal.MembersInjectors;

public final class DataPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ChapterPresenter> provider;

  public DataPresenterFactory(dagger.MembersInjector<ChapterPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public ChapterPresenter newInstance() {
    return MembersInjectors.injectMembers(provider, new ChapterPresenter());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<ChapterPresenter> create(dagger.MembersInjector<ChapterPresenter> provider) {
    return new DataPresenterFactory(provider);
  }
}
