/*
 * Assigns a LoginPresenter2 from the stored provider to a SignActivity's presenter field. The
 * activity must already exist, and the field is written only when injectMembers is called.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.LoginPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignActivityInjector implements MembersInjector<SignActivity> {
  private final Provider<LoginPresenter2> provider;

  public SignActivityInjector(Provider<LoginPresenter2> provider) {
    // This check only has effect when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SignActivity> create(Provider<LoginPresenter2> provider) {
    return new SignActivityInjector(provider);
  }

  @Override
  public void injectMembers(SignActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each call, so a repeat injection replaces the earlier presenter.
    instance.presenter = provider.get();
  }
}
