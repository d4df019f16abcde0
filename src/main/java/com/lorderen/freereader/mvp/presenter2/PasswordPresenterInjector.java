/*
 * Sets the single @Inject field of a PasswordPresenter from a provider; the factory calls it right
 * after construction.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.PasswordInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordPresenterInjector implements MembersInjector<PasswordPresenter> {
  private final Provider<PasswordInteractor> passwordInteractorProvider;

  public PasswordPresenterInjector(Provider<PasswordInteractor> passwordInteractorProvider) {
    assert passwordInteractorProvider != null;
    this.passwordInteractorProvider = passwordInteractorProvider;
  }

  public static MembersInjector<PasswordPresenter> create(
      Provider<PasswordInteractor> passwordInteractorProvider) {
    return new PasswordPresenterInjector(passwordInteractorProvider);
  }

  @Override
  public void injectMembers(PasswordPresenter instance) {
    // A null instance fails fast with an explicit message; the provider is queried once per
    // injection, so instance sharing follows the provider's scope.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.passwordInteractor = passwordInteractorProvider.get();
  }
}
