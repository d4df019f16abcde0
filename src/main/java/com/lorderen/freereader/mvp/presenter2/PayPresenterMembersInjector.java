/*
 * Sets payInteractor on an existing PayPresenter to the OrderInteractor returned by the provider.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.OrderInteractor;

public final class PayPresenterMembersInjector implements dagger.MembersInjector<PayPresenter> {
  private final javax.inject.Provider<OrderInteractor> payInteractorProvider;

  public PayPresenterMembersInjector(
      javax.inject.Provider<OrderInteractor> payInteractorProvider) {
    // This is checked only when assertions are enabled.
    assert payInteractorProvider != null;
    this.payInteractorProvider = payInteractorProvider;
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    // A null presenter is rejected with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The provider is asked again for each presenter injected.
    instance.payInteractor = payInteractorProvider.get();
  }

  public static dagger.MembersInjector<PayPresenter> create(
      javax.inject.Provider<OrderInteractor> payInteractorProvider) {
    return new PayPresenterMembersInjector(payInteractorProvider);
  }
}
