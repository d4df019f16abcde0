/*
 * Writes the CountInteractor field of a NewSpecialBookPresenter directly from a provider. That
 * field is package-private, so this class must stay in the presenter's package.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.CountInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewSpecialBookPresenterMembersInjector
    implements MembersInjector<NewSpecialBookPresenter> {
  private final Provider<CountInteractor> interactorProvider;

  public NewSpecialBookPresenterMembersInjector(Provider<CountInteractor> interactorProvider) {  
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(NewSpecialBookPresenter instance) {
    // A null target throws before the provider is called, so no interactor is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static MembersInjector<NewSpecialBookPresenter> create(
      Provider<CountInteractor> interactorProvider) {  
    return new NewSpecialBookPresenterMembersInjector(interactorProvider);
  }
}
