/*
 * Creates a RankBooksPresenter with its no-argument constructor and then injects its
 * CategoryInteractor, so every get() yields a separate instance.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RankBooksPresenterFactory implements Factory<RankBooksPresenter> {
  private final MembersInjector<RankBooksPresenter> membersInjector;

  public RankBooksPresenterFactory(MembersInjector<RankBooksPresenter> membersInjector) {
    // Only enforced when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RankBooksPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new RankBooksPresenter());
  }

  public static Factory<RankBooksPresenter> create(
      MembersInjector<RankBooksPresenter> membersInjector) {
    return new RankBooksPresenterFactory(membersInjector);
  }
}
