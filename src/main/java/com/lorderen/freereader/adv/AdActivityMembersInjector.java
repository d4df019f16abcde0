/*
 * Dagger members injector for AdActivity. It keeps a NoAdPresenter provider and passes each
 * activity, along with that provider, to BaseActivityMembersInjector.injectPresenter, so presenter
 * wiring reuses the base activity's injection logic.
 */
package com.lorderen.freereader.adv;

import com.lorderen.freereader.mvp.presenter2.NoAdPresenter;
import com.lorderen.freereader.mvp.ui.activities.BaseActivityMembersInjector;

public final class AdActivityMembersInjector implements dagger.MembersInjector<AdActivity> {
  private final javax.inject.Provider<NoAdPresenter> repository;

  public AdActivityMembersInjector(javax.inject.Provider<NoAdPresenter> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static dagger.MembersInjector<AdActivity> create(javax.inject.Provider<NoAdPresenter> repository) {
    return new AdActivityMembersInjector(repository);
  }

  @Override
  public void injectMembers(AdActivity instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, repository);
  }
}
