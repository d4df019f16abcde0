/*
 * Assigns the CategoryInteractor field of a RankBooksPresenter from a provider; the direct write
 * depends on the field being package-private in this package.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.CategoryInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankBooksPresenterMembersInjector
    implements MembersInjector<RankBooksPresenter> {
  private final Provider<CategoryInteractor> interactorProvider;

  public RankBooksPresenterMembersInjector(Provider<CategoryInteractor> interactorProvider) {  
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(RankBooksPresenter instance) {
    // A null target throws NullPointerException before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static MembersInjector<RankBooksPresenter> create(
      Provider<CategoryInteractor> interactorProvider) {  
    return new RankBooksPresenterMembersInjector(interactorProvider);
  }
}
