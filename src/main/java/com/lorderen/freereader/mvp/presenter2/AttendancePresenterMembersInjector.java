/*
 * Sets the dataService field of an AttendancePresenter from a Provider of ApiClient. The factory
 * applies it immediately after construction, so the presenter never leaves get() without this
 * field assigned.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttendancePresenterMembersInjector implements MembersInjector<AttendancePresenter> {
  private final Provider<ApiClient> dataServiceProvider;

  public AttendancePresenterMembersInjector(Provider<ApiClient> dataServiceProvider) {
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  public static MembersInjector<AttendancePresenter> create(
      Provider<ApiClient> dataServiceProvider) {
    return new AttendancePresenterMembersInjector(dataServiceProvider);
  }

  @Override
  public void injectMembers(AttendancePresenter instance) {
    // A null target fails fast with a NullPointerException instead of reaching the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injection; whether it hands back a shared client is up to
    // its binding.
    instance.dataService = dataServiceProvider.get();
  }
}
