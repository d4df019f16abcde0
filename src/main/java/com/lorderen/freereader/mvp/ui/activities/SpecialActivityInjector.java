/*
 * Fills a SpecialActivity's presenter field with a NewSpecialBookPresenter taken from the provider
 * held since construction. The static create method simply wraps the constructor.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.NewSpecialBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialActivityInjector implements MembersInjector<SpecialActivity> {
  private final Provider<NewSpecialBookPresenter> provider;

  public SpecialActivityInjector(Provider<NewSpecialBookPresenter> provider) {
    // The provider is checked for null only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SpecialActivity> create(
      Provider<NewSpecialBookPresenter> provider) {
    return new SpecialActivityInjector(provider);
  }

  @Override
  public void injectMembers(SpecialActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get runs on each injection, so repeating the call overwrites the field.
    instance.presenter = provider.get();
  }
}
