/*
 * Fills the package-private AccountInteractor field of a CodeCheckPresenter from a Provider that
 * is stored once. Each injectMembers call asks that provider again, so the provider's scope
 * decides whether presenters share one interactor.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.AccountInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeCheckPresenter_MembersInjector implements MembersInjector<CodeCheckPresenter> {
  private final Provider<AccountInteractor> codeCheckInteractorProvider;

  public CodeCheckPresenter_MembersInjector(Provider<AccountInteractor> codeCheckInteractorProvider) {
    assert codeCheckInteractorProvider != null;
    this.codeCheckInteractorProvider = codeCheckInteractorProvider;
  }

  public static MembersInjector<CodeCheckPresenter> create(Provider<AccountInteractor> codeCheckInteractorProvider) {
    return new CodeCheckPresenter_MembersInjector(codeCheckInteractorProvider);
  }

  @Override
  public void injectMembers(CodeCheckPresenter instance) {
    // Fails with an explicit NullPointerException for a null presenter, before the provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.codeCheckInteractor = codeCheckInteractorProvider.get();
  }
}
