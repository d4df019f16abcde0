/*
 * Builds TagBooksPresenter instances: get() constructs a new presenter, runs the stored members
 * injector to fill its fields, and returns the injected object.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfilePresenterFactory implements Factory<TagBooksPresenter> {
  private final MembersInjector<TagBooksPresenter> membersInjector;

  public ProfilePresenterFactory(MembersInjector<TagBooksPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<TagBooksPresenter> create(MembersInjector<TagBooksPresenter> membersInjector) {
    return new ProfilePresenterFactory(membersInjector);
  }

  @Override
  public TagBooksPresenter get() {
    // No instance is cached, so each call gives a distinct presenter.
    return MembersInjectors.injectMembers(membersInjector, new TagBooksPresenter());
  }
}
