/*
 * Sets the interactor field of a PayPresenter2 from a Provider of PayInteractor. The factory
 * applies it immediately after construction, so requestPayCharge finds the field assigned.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.PayInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayPresenterMembersInjector2 implements MembersInjector<PayPresenter2> {
  private final Provider<PayInteractor> interactorProvider;

  public PayPresenterMembersInjector2(Provider<PayInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<PayPresenter2> create(
      Provider<PayInteractor> interactorProvider) {
    return new PayPresenterMembersInjector2(interactorProvider);
  }

  @Override
  public void injectMembers(PayPresenter2 instance) {
    // A null presenter is refused with a NullPointerException before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider lookup is made per injection; reuse depends on the binding.
    instance.interactor = interactorProvider.get();
  }
}
