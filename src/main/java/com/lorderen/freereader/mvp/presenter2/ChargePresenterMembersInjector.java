/*
 * Assigns the interactor field of a ChargePresenter from a Provider of ChargeInteractor. The
 * factory runs it right after construction, so both load methods see the field set once the
 * presenter is obtained.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.ChargeInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChargePresenterMembersInjector implements MembersInjector<ChargePresenter> {
  private final Provider<ChargeInteractor> interactorProvider;

  public ChargePresenterMembersInjector(Provider<ChargeInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ChargePresenter> create(
      Provider<ChargeInteractor> interactorProvider) {
    return new ChargePresenterMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ChargePresenter instance) {
    // A null instance triggers a NullPointerException before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // There is one provider lookup per injection; sharing is governed by the binding.
    instance.interactor = interactorProvider.get();
  }
}
