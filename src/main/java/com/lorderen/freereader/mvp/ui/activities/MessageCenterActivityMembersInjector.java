/*
 * Wires a MessagePresenter into a MessageCenterActivity. The provider is captured at construction,
 * and create merely forwards to the constructor. Once the activity is known to be non-null,
 * injectMembers fetches a presenter and assigns it to the presenter field.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.mvp.presenter2.MessagePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageCenterActivityMembersInjector
    implements MembersInjector<MessageCenterActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageCenterActivityMembersInjector(Provider<MessagePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageCenterActivity> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MessageCenterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Makes one provider call per injection, and the activity's field holds that result.
    instance.presenter = presenterProvider.get();
  }
}
