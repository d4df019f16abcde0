/*
 * Sets the dataService field of a BookPricePresenter from a Provider of ApiClient. The factory
 * applies it right after construction, so both load methods find the field set once the presenter
 * is obtained.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.data.request.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookPricePresenterMembersInjector implements MembersInjector<BookPricePresenter> {
  private final Provider<ApiClient> dataServiceProvider;

  public BookPricePresenterMembersInjector(Provider<ApiClient> dataServiceProvider) {
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  public static MembersInjector<BookPricePresenter> create(
      Provider<ApiClient> dataServiceProvider) {
    return new BookPricePresenterMembersInjector(dataServiceProvider);
  }

  @Override
  public void injectMembers(BookPricePresenter instance) {
    // Null input throws a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection triggers one provider lookup; reuse of the client depends on the binding.
    instance.dataService = dataServiceProvider.get();
  }
}
