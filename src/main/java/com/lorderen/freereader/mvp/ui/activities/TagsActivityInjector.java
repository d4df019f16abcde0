/*
 * Gives a TagsActivity a TagBooksPresenter through its presenter field, using the provider stored
 * at construction.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.TagBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagsActivityInjector implements MembersInjector<TagsActivity> {
  private final Provider<TagBooksPresenter> provider;

  public TagsActivityInjector(Provider<TagBooksPresenter> provider) {
    // This check is active only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<TagsActivity> create(Provider<TagBooksPresenter> provider) {
    return new TagsActivityInjector(provider);
  }

  @Override
  public void injectMembers(TagsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, replacing any earlier presenter.
    instance.presenter = provider.get();
  }
}
