/*
 * Assigns the dataService field of a BookCurrencyPresenter from a Provider of ApiClient. The
 * factory runs this right after construction, so the presenter's load method can use the field as
 * soon as the presenter is obtained.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookCurrencyPresenterMembersInjector implements MembersInjector<BookCurrencyPresenter> {
  private final Provider<ApiClient> dataServiceProvider;

  public BookCurrencyPresenterMembersInjector(Provider<ApiClient> dataServiceProvider) {
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  public static MembersInjector<BookCurrencyPresenter> create(
      Provider<ApiClient> dataServiceProvider) {
    return new BookCurrencyPresenterMembersInjector(dataServiceProvider);
  }

  @Override
  public void injectMembers(BookCurrencyPresenter instance) {
    // Injecting into null throws a NullPointerException with an explanatory message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider lookup is made per presenter; sharing of the client is decided by the binding.
    instance.dataService = dataServiceProvider.get();
  }
}
