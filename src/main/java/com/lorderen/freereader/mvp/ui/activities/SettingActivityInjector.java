/*
 * Sets a SettingActivity's presenter field to a SubmitPresenter from the provider passed at
 * construction. The static create method is a shortcut for the constructor.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.SubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityInjector implements MembersInjector<SettingActivity> {
  private final Provider<SubmitPresenter> provider;

  public SettingActivityInjector(Provider<SubmitPresenter> provider) {
    // The assert statement has effect only when assertions are switched on for the runtime.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SubmitPresenter> provider) {
    return new SettingActivityInjector(provider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, overwriting any presenter assigned before.
    instance.presenter = provider.get();
  }
}
