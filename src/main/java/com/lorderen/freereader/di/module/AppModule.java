/*
 * Dagger module holding application-wide @Singleton bindings. It exposes the application itself as
 * Context and binds AdInteractorImpl as BookListInteractor. It also supplies two OkHttpClients and
 * three ApiClients, all drawn from one injected RetrofitServiceProvider. @Named qualifiers keep
 * bindings of the same type apart, so every injection site must name the one it wants.
 */
package com.lorderen.freereader.di.module;

import android.content.Context;

import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.data.api.RetrofitServiceProvider;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.interactor.BookListInteractor;
import com.lorderen.freereader.mvp.interactor.impl.AdInteractorImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class AppModule {
    /**
     * Kept from construction so provideContext can hand the same application object to every
     * Context request.
     */
    private final APPApplication application;

    public AppModule(APPApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    BookListInteractor provideInteractor(AdInteractorImpl interactor) {
        return interactor;
    }

    @Provides
    @Named("http")
    @Singleton
    OkHttpClient provideHttpClient(RetrofitServiceProvider serviceProvider) {
        // The "http" and "https" bindings both delegate to the same provider, to getHttpClient and
        // getSslHttpClient respectively.
        return serviceProvider.getHttpClient();
    }

    @Provides
    @Named("https")
    @Singleton
    OkHttpClient provideHttpsClient(RetrofitServiceProvider serviceProvider) {
        return serviceProvider.getSslHttpClient();
    }

    @Provides
    @Named("dwtype")
    @Singleton
    ApiClient provideDwDataSource(RetrofitServiceProvider serviceProvider) {
        // The three ApiClient bindings differ only in the integer they pass (1, 2 or 3) and their
        // @Named qualifier. Under singleton scope each is built once per component.
        return new ApiClient(serviceProvider, 1);
    }
    @Provides
    @Named("zstype")
    @Singleton
    ApiClient provideZstypeDataSource(RetrofitServiceProvider serviceProvider) {
        return new ApiClient(serviceProvider, 2);
    }
    @Provides
    @Named("chtype")
    @Singleton
    ApiClient provideChtypeDataSource(RetrofitServiceProvider serviceProvider) {
        return new ApiClient(serviceProvider, 3);
    }
}
