/*
 * Implements AppComponent by wiring a chain of providers in initialize. The Context feeds a
 * RetrofitServiceProvider, and that feeds the three qualified ApiClient providers. The dwtype
 * client also passes through an AdInteractorImpl and a BookListInteractor into a HomePresenter,
 * which is injected into the application object. Most providers are wrapped in DoubleCheck, so
 * each of those builds its value on the first get and returns that same instance for the life of
 * this component. The private constructor makes the Builder, with a non-null AppModule, the only
 * way to create an instance.
 */
package com.lorderen.freereader.di.component;

import android.content.Context;

import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.app.APPApplicationMembersInjector;
import com.lorderen.freereader.data.api.RetrofitServiceProvider;
import com.lorderen.freereader.data.api.RetrofitServiceProvider_Factory;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.di.module.AppModule;
import com.lorderen.freereader.di.module.ContextFactory;
import com.lorderen.freereader.di.module.OkHttpClientFactory;
import com.lorderen.freereader.di.module.ProvideInteractorFactory;
import com.lorderen.freereader.di.module.ProvideAppDataSourceFactory;
import com.lorderen.freereader.di.module.ProvideChtypeDataSourceFactory;
import com.lorderen.freereader.di.module.ProvideZstypeDataSourceFactory;
import com.lorderen.freereader.di.module.ProvideRetrofitFactory;
import com.lorderen.freereader.mvp.interactor.BookListInteractor;
import com.lorderen.freereader.mvp.interactor.impl.AdInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.AdInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.AdInteractorMembersInjector;
import com.lorderen.freereader.mvp.presenter2.AccountPresenterFactory2;
import com.lorderen.freereader.mvp.presenter2.AccountPresenterMembersInjector2;
import com.lorderen.freereader.mvp.presenter2.HomePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Application-wide component; holds the singleton providers shared with the other components.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Root of the graph: every other binding here reaches this Context through apiProvider.
     */
    private Provider<Context> contextProvider;

    private Provider<RetrofitServiceProvider> apiProvider;

    /**
     * Backs dwDataBean() and also starts the chain that ends in the application's HomePresenter.
     */
    private Provider<ApiClient> dwDataProvider;

    /**
     * The three ApiClient providers sit in separate DoubleCheck wrappers, so each qualifier's
     * client is cached on its own.
     */
    private Provider<ApiClient> zsDataProvider;

    private Provider<ApiClient> chDataProvider;

    private MembersInjector<AdInteractorImpl> interactorMembersInjector;

    /**
     * This provider has no DoubleCheck, so no caching is added at this step. Only the
     * BookListInteractor built from it, at interactorBeanProvider, is cached.
     */
    private Provider<AdInteractorImpl> interactorProvider;

    private Provider<BookListInteractor> interactorBeanProvider;

    private MembersInjector<HomePresenter> presenterMembersInjector;

    private Provider<HomePresenter> presenterProvider;

    private MembersInjector<APPApplication> applicationMembersInjector;

    private Provider<OkHttpClient> okHttpProvider;

    private Provider<OkHttpClient> httpClientProvider;

    private AppComponentImpl(Builder builder) {

        // The assert runs only when assertions are enabled. Non-null input is really guaranteed by
        // build() being the only caller of this constructor.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters. Each create call reads the field's value at the moment it
     * runs, so a provider must be assigned before any line that passes it on. Moving the
     * apiProvider line above the contextProvider line, for example, would hand null to
     * RetrofitServiceProvider_Factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
        this.apiProvider =
                DoubleCheck.provider(RetrofitServiceProvider_Factory.create(contextProvider));
        this.dwDataProvider =
                DoubleCheck.provider(
                        ProvideAppDataSourceFactory.create(builder.appModule, apiProvider));
        // The application chain runs dwDataProvider, then AdInteractorImpl, then
        // BookListInteractor (cached), then HomePresenter, and finally APPApplication. Each step
        // needs the field assigned just before it.
        this.interactorMembersInjector = AdInteractorMembersInjector.create(dwDataProvider);
        this.interactorProvider = AdInteractorFactory.create(interactorMembersInjector);
        this.interactorBeanProvider =
                DoubleCheck.provider(ProvideInteractorFactory.create(builder.appModule, interactorProvider));
        this.presenterMembersInjector = AccountPresenterMembersInjector2.create(interactorBeanProvider);
        this.presenterProvider = AccountPresenterFactory2.create(presenterMembersInjector);
        this.applicationMembersInjector = APPApplicationMembersInjector.create(presenterProvider);
        // The providers from here down depend only on apiProvider, so their position after the
        // interactor chain is free as long as apiProvider is set first.
        this.okHttpProvider =
                DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule, apiProvider));
        this.httpClientProvider =
                DoubleCheck.provider(ProvideRetrofitFactory.create(builder.appModule, apiProvider));
        this.zsDataProvider =
                DoubleCheck.provider(
                        ProvideZstypeDataSourceFactory.create(builder.appModule, apiProvider));
        this.chDataProvider =
                DoubleCheck.provider(
                        ProvideChtypeDataSourceFactory.create(builder.appModule, apiProvider));


    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public void injectApplication(APPApplication app) {
        applicationMembersInjector.injectMembers(app);

    }

    /**
     * Returns the instance cached by DoubleCheck, so repeated calls, including those made through
     * dependent components' adapters, all see the same client.
     */
    @Override
    public ApiClient dwDataBean() {
        return dwDataProvider.get();
    }

    @Override
    public ApiClient zsDataBean() {
        return zsDataProvider.get();
    }

    @Override
    public ApiClient chDataBean() {
        return chDataProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;


        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException naming AppModule if setAppModule was never called.
         * Passing null to setAppModule fails earlier, in Preconditions.checkNotNull.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

}
