/*
 * Supplies a MuluMarkActivity with a BookChaptersPresenter. The injector captures a provider
 * through its constructor or create, and injectMembers rejects a null activity, then assigns the
 * provider's presenter to the activity's presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.BookChaptersPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MuluMarkActivityMembersInjector implements MembersInjector<MuluMarkActivity> {
  private final Provider<BookChaptersPresenter> presenterProvider;

  public MuluMarkActivityMembersInjector(Provider<BookChaptersPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MuluMarkActivity> create(
      Provider<BookChaptersPresenter> presenterProvider) {
    return new MuluMarkActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MuluMarkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again and overwrites the field, so a repeated injection replaces
    // the earlier presenter.
    instance.presenter = presenterProvider.get();
  }
}
