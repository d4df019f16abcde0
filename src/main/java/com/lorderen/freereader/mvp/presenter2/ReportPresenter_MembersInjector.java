/*
 * Sets the package-private SubscribeInteractor field of a ReportPresenter from a Provider captured
 * at construction. Every injectMembers call asks the provider again, so the provider's scope
 * decides whether presenters share one interactor.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.SubscribeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
  private final Provider<SubscribeInteractor> reportInteractorProvider;

  public ReportPresenter_MembersInjector(Provider<SubscribeInteractor> reportInteractorProvider) {
    assert reportInteractorProvider != null;
    this.reportInteractorProvider = reportInteractorProvider;
  }

  public static MembersInjector<ReportPresenter> create(Provider<SubscribeInteractor> reportInteractorProvider) {
    return new ReportPresenter_MembersInjector(reportInteractorProvider);
  }

  @Override
  public void injectMembers(ReportPresenter instance) {
    // A null presenter is rejected with an explicit NullPointerException before the provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reportInteractor = reportInteractorProvider.get();
  }
}
