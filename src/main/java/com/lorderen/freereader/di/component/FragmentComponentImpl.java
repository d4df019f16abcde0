/*
 * Implements FragmentComponent by building one MembersInjector per fragment in initialize.
 * BookCityFragment and ShelfFragment each get a chain that runs from the parent's dwtype ApiClient
 * through an interactor and a presenter. MyFragment's AccountPresenter takes the client and the
 * Context directly, with no interactor. The client and Context reach this class through two small
 * adapters that call AppComponent on every get, so the parent decides their lifetime. Here only
 * the Activity and the two module-provided interactor interfaces are cached with DoubleCheck;
 * presenters are not. A Builder holding both a FragmentModule and an AppComponent is the only way
 * to create an instance.
 */
package com.lorderen.freereader.di.component;

import android.app.Activity;
import android.content.Context;

import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.di.module.FragmentModule;
import com.lorderen.freereader.di.module.ProvideFragmentCityInteractorFactory;
import com.lorderen.freereader.di.module.ProvideFragmentActivityFactory;
import com.lorderen.freereader.di.module.ProvideUserInteractorFactory;
import com.lorderen.freereader.mvp.interactor.CityInteractor;
import com.lorderen.freereader.mvp.interactor.UserInteractor;
import com.lorderen.freereader.mvp.interactor.impl.CityInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.CityInteractorImpl_Factory;
import com.lorderen.freereader.mvp.interactor.impl.CityInteractorImpl_MembersInjector;
import com.lorderen.freereader.mvp.interactor.impl.RecommendInteractor;
import com.lorderen.freereader.mvp.interactor.impl.RecommendInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.RecommendInteractorMembersInjector;
import com.lorderen.freereader.mvp.presenter2.AccountPresenter;
import com.lorderen.freereader.mvp.presenter2.AccountPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.AccountPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.RecommendPresenter;
import com.lorderen.freereader.mvp.presenter2.RecommendPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.RecommendPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.CityPresenter;
import com.lorderen.freereader.mvp.presenter2.CityPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.CityPresenterMembersInjector;
import com.lorderen.freereader.mvp.ui.fragments.BookCityFragment;
import com.lorderen.freereader.mvp.ui.fragments.BookCityFragment_MembersInjector;
import com.lorderen.freereader.mvp.ui.fragments.MyFragment;
import com.lorderen.freereader.mvp.ui.fragments.MyFragment_MembersInjector;
import com.lorderen.freereader.mvp.ui.fragments.ShelfFragment;
import com.lorderen.freereader.mvp.ui.fragments.ShelfFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentComponentImpl implements FragmentComponent {
  private Provider<Context> contextProvider;

  private Provider<Activity> activityProvider;

  /**
   * Holds the dwtype ApiClient, and it is the only client this component uses. All three fragment
   * chains read it.
   */
  private Provider<ApiClient> dataBeanProvider;

  private MembersInjector<CityInteractorImpl> interactorMembersInjector;

  private Provider<CityInteractorImpl> interactorMembersProvider;

  /**
   * Wrapped in DoubleCheck, so every get returns the same CityInteractor for this component's
   * lifetime, even though the CityInteractorImpl provider beneath it adds no caching.
   */
  private Provider<CityInteractor> interactorProvider;

  private MembersInjector<CityPresenter> presenterMembersInjector;

  private Provider<CityPresenter> presenterProvider;

  private MembersInjector<BookCityFragment> bookCityInjector;

  private MembersInjector<AccountPresenter> myPresenterMembersInjector;

  private Provider<AccountPresenter> myPresenterProvider;

  private MembersInjector<MyFragment> myInjector;

  /**
   * Despite their names, the shelf fields hold the ShelfFragment chain in this order:
   * RecommendInteractor members, then RecommendInteractor, then the cached UserInteractor, then
   * RecommendPresenter, then the fragment injector.
   */
  private MembersInjector<RecommendInteractor> shelfMembersInjector;

  private Provider<RecommendInteractor> shelfPresenterProvider;

  private Provider<UserInteractor> shelfInteractorProvider;

  private MembersInjector<RecommendPresenter> shelfMembersInjector2;

  private Provider<RecommendPresenter> shelfPresenterProvider2;

  private MembersInjector<ShelfFragment> shelfInjector;

  private FragmentComponentImpl(Builder builder) {
    // The assert runs only with assertions enabled. Non-null input is really guaranteed because
    // build() is the only caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order, since each create call reads a field's current value.
   * dataBeanProvider must precede the first chain, and contextProvider must come before the
   * AccountPresenter line, even though it is assigned in the middle.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(ProvideFragmentActivityFactory.create(builder.fragmentModule));
    // A fresh adapter per component instance. It asks the parent for the dwtype client on each
    // get, so it returns whatever the parent caches, shared with other dependent components.
    this.dataBeanProvider =
        new com.lorderen.freereader.di.component.FragmentComponentImpl.DataBean2ProviderProvider(builder.appComponent);
    // Builds the BookCityFragment chain in this order: client, CityInteractorImpl members,
    // CityInteractorImpl, module CityInteractor (cached), CityPresenter members, CityPresenter,
    // fragment injector.
    this.interactorMembersInjector = CityInteractorImpl_MembersInjector.create(dataBeanProvider);
    this.interactorMembersProvider = CityInteractorImpl_Factory.create(interactorMembersInjector);
    this.interactorProvider =
        DoubleCheck.provider(
            ProvideFragmentCityInteractorFactory.create(builder.fragmentModule, interactorMembersProvider));
    this.presenterMembersInjector = CityPresenterMembersInjector.create(interactorProvider);
    this.presenterProvider = CityPresenterFactory.create(presenterMembersInjector);
    this.bookCityInjector = BookCityFragment_MembersInjector.create(presenterProvider);
    this.contextProvider =
        new com.lorderen.freereader.di.component.FragmentComponentImpl.ContextProviderProvider(builder.appComponent);
    // The MyFragment chain skips the interactor layer: AccountPresenter receives the client and
    // the Context providers directly.
    this.myPresenterMembersInjector =
        AccountPresenterMembersInjector.create(dataBeanProvider, contextProvider);
    this.myPresenterProvider = AccountPresenterFactory.create(myPresenterMembersInjector);
    this.myInjector = MyFragment_MembersInjector.create(myPresenterProvider);
    this.shelfMembersInjector = RecommendInteractorMembersInjector.create(dataBeanProvider);
    this.shelfPresenterProvider = RecommendInteractorFactory.create(shelfMembersInjector);
    this.shelfInteractorProvider =
        DoubleCheck.provider(
            ProvideUserInteractorFactory.create(builder.fragmentModule, shelfPresenterProvider));
    this.shelfMembersInjector2 = RecommendPresenterMembersInjector.create(shelfInteractorProvider);
    this.shelfPresenterProvider2 = RecommendPresenterFactory.create(shelfMembersInjector2);
    this.shelfInjector = ShelfFragment_MembersInjector.create(shelfPresenterProvider2);
  }

  /**
   * Each call fills the fragment's members. A recreated fragment instance needs its own call
   * before it reads those fields.
   */
  @Override
  public void injectBookCityFragment(BookCityFragment fragment) {
    bookCityInjector.injectMembers(fragment);
  }

  @Override
  public void injectMyFragment(MyFragment fragment) {
    myInjector.injectMembers(fragment);
  }

  @Override
  public void injectShelfFragment(ShelfFragment fragment) {
    shelfInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setFragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both parts are required, and the module is checked first. If neither was set, the exception
     * names FragmentModule, and only after it is supplied does a missing AppComponent get
     * reported.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentImpl(this);
    }
  }

  /** Exposes the application context of the parent component. */
  private static class ContextProviderProvider implements Factory<Context> {
    private final AppComponent appComponent;

    ContextProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The check runs on every get, so a null from the parent fails here with NullPointerException
     * instead of being passed into an AccountPresenter.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /** Exposes the "dwtype" client of the parent component. */
  private static class DataBean2ProviderProvider implements Factory<ApiClient> {
    private final AppComponent appComponent;

    DataBean2ProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Like the context adapter, this delegates on every get and checks for null, so the parent's
     * caching alone decides whether repeated calls share one client.
     */
    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(
          appComponent.dwDataBean(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
