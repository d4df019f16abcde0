/*
 * Supplies a ChangePassActivity with a PasswordPresenter. A provider is stored when the injector
 * is built, directly or through create, and injectMembers fetches a presenter from it and assigns
 * it to the activity's presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.PasswordPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangePassActivityMembersInjector
    implements MembersInjector<ChangePassActivity> {
  private final Provider<PasswordPresenter> presenterProvider;

  public ChangePassActivityMembersInjector(Provider<PasswordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePassActivity> create(
      Provider<PasswordPresenter> presenterProvider) {
    return new ChangePassActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call performs a fresh get on the provider. Whether that returns a shared presenter or a
    // new one depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }
}
