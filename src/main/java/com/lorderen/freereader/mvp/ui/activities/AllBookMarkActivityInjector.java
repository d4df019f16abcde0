/*
 * Gives an AllBookMarkActivity its presenter by asking a stored BookmarkPresenter provider for
 * one. Both create and the constructor only keep the provider, and injectMembers does the
 * assignment.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.BookmarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllBookMarkActivityInjector implements MembersInjector<AllBookMarkActivity> {
  private final Provider<BookmarkPresenter> provider;

  public AllBookMarkActivityInjector(Provider<BookmarkPresenter> provider) {
    // This null check runs only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AllBookMarkActivity> create(Provider<BookmarkPresenter> provider) {
    return new AllBookMarkActivityInjector(provider);
  }

  @Override
  public void injectMembers(AllBookMarkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so calling this again replaces the field with whatever the
    // provider returns next.
    instance.presenter = provider.get();
  }
}
