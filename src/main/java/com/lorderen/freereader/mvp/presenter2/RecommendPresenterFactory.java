/*
 * Builds a RecommendPresenter with its no-argument constructor and then injects its
 * UserInteractor, returning a fresh instance on each get().
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecommendPresenterFactory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> membersInjector;

  public RecommendPresenterFactory(MembersInjector<RecommendPresenter> membersInjector) {
    // Only enforced when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RecommendPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new RecommendPresenter());
  }

  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> membersInjector) {
    return new RecommendPresenterFactory(membersInjector);
  }
}
