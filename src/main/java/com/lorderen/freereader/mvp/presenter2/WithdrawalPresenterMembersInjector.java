/*
 * Assigns the interactor field of a WithdrawalPresenter from a Provider of WithdrawInteractor. The
 * factory runs it directly after construction, so loadWithdrawal can rely on the field once the
 * presenter is obtained.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.WithdrawInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WithdrawalPresenterMembersInjector implements MembersInjector<WithdrawalPresenter> {
  private final Provider<WithdrawInteractor> interactorProvider;

  public WithdrawalPresenterMembersInjector(Provider<WithdrawInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<WithdrawalPresenter> create(
      Provider<WithdrawInteractor> interactorProvider) {
    return new WithdrawalPresenterMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(WithdrawalPresenter instance) {
    // A null instance is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injection; sharing of the interactor depends on how it is
    // bound.
    instance.interactor = interactorProvider.get();
  }
}
