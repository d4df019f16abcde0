/*
 * Fills the package-private MessageInteractor field of a MessagePresenter from a Provider stored
 * at construction. The provider is asked again on every injectMembers call, so its scoping decides
 * whether presenters share one interactor.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.MessageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<MessageInteractor> messageInteractorProvider;

  public MessagePresenter_MembersInjector(Provider<MessageInteractor> messageInteractorProvider) {
    assert messageInteractorProvider != null;
    this.messageInteractorProvider = messageInteractorProvider;
  }

  public static MembersInjector<MessagePresenter> create(Provider<MessageInteractor> messageInteractorProvider) {
    return new MessagePresenter_MembersInjector(messageInteractorProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // A null presenter fails fast before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageInteractor = messageInteractorProvider.get();
  }
}
