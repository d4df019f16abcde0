/*
 * Supplies a RecommendActivity with a SearchBookPresenter. The injector holds one provider, passed
 * to the constructor directly or through create, and injectMembers fetches a presenter from it and
 * writes it into the activity's presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.SearchBookPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendActivityMembersInjector
    implements MembersInjector<RecommendActivity> {
  private final Provider<SearchBookPresenter> presenterProvider;

  public RecommendActivityMembersInjector(Provider<SearchBookPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendActivity> create(
      Provider<SearchBookPresenter> presenterProvider) {
    return new RecommendActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendActivity instance) {
    // Rejecting null first means no presenter is requested for a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
