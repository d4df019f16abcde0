/*
 * Implements ServiceComponent by turning the parent AppComponent's three qualified ApiClient
 * methods and its Context into local providers, then wiring them into one MembersInjector per
 * service. UpdateBookServer receives the dwtype and zstype clients, DownloadService receives the
 * dwtype and chtype clients, and SyncService receives a BookmarkSyncPresenter built from the
 * dwtype client and the Context. The adapters call the parent on each get, so client lifetime
 * follows the parent's caching. The Service from ServiceModule is the only value cached here.
 */
package com.lorderen.freereader.di.component;

import android.app.Service;
import android.content.Context;

import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.di.module.ProvideServiceFactory;
import com.lorderen.freereader.di.module.ServiceModule;
import com.lorderen.freereader.mvp.presenter2.BookmarkSyncPresenter;
import com.lorderen.freereader.mvp.presenter2.BookmarkSyncPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.BookmarkSyncPresenterMembersInjector;
import com.lorderen.freereader.reading.utils.DownloadService;
import com.lorderen.freereader.reading.utils.DownloadServiceMembersInjector;
import com.lorderen.freereader.reading.utils.UpdateBookServer;
import com.lorderen.freereader.reading.utils.UpdateBookServerFactory;
import com.lorderen.freereader.utils.SyncService;
import com.lorderen.freereader.utils.SyncServiceMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceComponentImpl implements ServiceComponent {
  private Provider<Service> serviceProvider;

  /**
   * Despite its name, this is the dwtype client, and it is the one provider shared by all three
   * service chains.
   */
  private Provider<ApiClient> contextDataBeanProvider;

  private MembersInjector<UpdateBookServer> updateBookServerMembersInjector;

  /**
   * The chtype client, read only by the DownloadService injector.
   */
  private Provider<ApiClient> dataBeanProvider;

  private MembersInjector<DownloadService> downloadServiceMembersInjector;

  private Provider<Context> contextProvider;

  private MembersInjector<BookmarkSyncPresenter> syncBookProvider;

  /**
   * Not wrapped in DoubleCheck, so no caching is added. SyncService gets whatever
   * BookmarkSyncPresenterFactory yields for its injection.
   */
  private Provider<BookmarkSyncPresenter> syncBookProvider2;

  private MembersInjector<SyncService> syncServiceMembersInjector;

  /**
   * The zstype client, read only by the UpdateBookServer injector.
   */
  private Provider<ApiClient> cacheDataBeanProvider;

  private ServiceComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call reads a field's current value, so every adapter is assigned before the first
   * injector that uses it. The zstype adapter must come before UpdateBookServer, the chtype
   * adapter before DownloadService, and the Context adapter before the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider = DoubleCheck.provider(ProvideServiceFactory.create(builder.serviceModule));
    this.contextDataBeanProvider =
        new com.lorderen.freereader.di.component.ServiceComponentImpl.DataBean2ProviderProvider(builder.appComponent);
    this.cacheDataBeanProvider =
            new com.lorderen.freereader.di.component.ServiceComponentImpl.DataBeanZsProvider(builder.appComponent);
    this.updateBookServerMembersInjector =
        UpdateBookServerFactory.create(contextDataBeanProvider, cacheDataBeanProvider);
    this.dataBeanProvider =
            new com.lorderen.freereader.di.component.ServiceComponentImpl.DataBeanChProvider(builder.appComponent);
    this.downloadServiceMembersInjector =
        DownloadServiceMembersInjector.create(contextDataBeanProvider, dataBeanProvider);
    this.contextProvider =
        new com.lorderen.freereader.di.component.ServiceComponentImpl.ContextProviderProvider(builder.appComponent);
    this.syncBookProvider =
        BookmarkSyncPresenterMembersInjector.create(contextDataBeanProvider, contextProvider);
    this.syncBookProvider2 = BookmarkSyncPresenterFactory.create(syncBookProvider);
    this.syncServiceMembersInjector = SyncServiceMembersInjector.create(syncBookProvider2);
  }

  /**
   * Services are instantiated by Android, not by this component, so they are filled by member
   * injection. Each call must come after the service object exists and before it reads an injected
   * field.
   */
  @Override
  public void injectDownloadService(DownloadService network) {
    downloadServiceMembersInjector.injectMembers(network);
  }

  @Override
  public void injectUpdateBookServer(UpdateBookServer server) {
    updateBookServerMembersInjector.injectMembers(server);
  }

  /**
   * The presenter injected here is built from scratch through syncBookProvider2 on this call, not
   * taken from a cache.
   */
  @Override
  public void injectSyncService(SyncService sevice) {
    syncServiceMembersInjector.injectMembers(sevice);
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setServiceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first. With nothing set, the exception names ServiceModule, and a
     * missing AppComponent is reported only once the module is present.
     */
    public ServiceComponent build() {
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ServiceComponentImpl(this);
    }
  }

  /** Exposes the application context of the parent component. */
  private static class ContextProviderProvider implements Factory<Context> {
    private final AppComponent appComponent;

    ContextProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Checks on every get, turning a null Context from the parent into a NullPointerException here
     * instead of inside BookmarkSyncPresenter.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /** Exposes the "chtype" client of the parent component. */
  private static class DataBeanChProvider implements Factory<ApiClient> {
    private final AppComponent appComponent;

    DataBeanChProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls the parent's chtype method each time, so DownloadService gets the parent's cached
     * client, not a copy made here.
     */
    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(
          appComponent.chDataBean(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /** Exposes the "dwtype" client of the parent component. */
  private static class DataBean2ProviderProvider implements Factory<ApiClient> {
    private final AppComponent appComponent;

    DataBean2ProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Same delegation for the dwtype client that all three service chains read.
     */
    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(
          appComponent.dwDataBean(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /** Exposes the "zstype" client of the parent component. */
  private static class DataBeanZsProvider implements Factory<ApiClient> {
    private final AppComponent appComponent;

    DataBeanZsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Same delegation for the zstype client that only UpdateBookServer receives.
     */
    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(
              appComponent.zsDataBean(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
