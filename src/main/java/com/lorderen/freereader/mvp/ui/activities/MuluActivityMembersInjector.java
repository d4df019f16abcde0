/*
 * Sets the presenter of a MuluActivity to a ChapterPresenter obtained from the provider this
 * injector holds. The constructor or create stores the provider, and injectMembers performs one
 * lookup and one assignment per call.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.ChapterPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MuluActivityMembersInjector implements MembersInjector<MuluActivity> {
  private final Provider<ChapterPresenter> presenterProvider;

  public MuluActivityMembersInjector(Provider<ChapterPresenter> presenterProvider) {
    // Only enforced when Java assertions are enabled. Otherwise a null provider is stored and
    // fails at its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MuluActivity> create(
      Provider<ChapterPresenter> presenterProvider) {
    return new MuluActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MuluActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
