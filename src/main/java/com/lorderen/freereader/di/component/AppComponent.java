/*
 * Declares the singleton-scoped root component built from AppModule. It injects the application
 * object and exposes to dependent components the Context plus three ApiClient bindings, told apart
 * by the dwtype, zstype and chtype qualifiers.
 */
package com.lorderen.freereader.di.component;

import android.content.Context;

import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.di.module.AppModule;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    void injectApplication(APPApplication app);

    Context context();

    @Named(value ="dwtype")
    ApiClient dwDataBean();

    @Named(value ="zstype")
    ApiClient zsDataBean();

    @Named(value ="chtype")
    ApiClient chDataBean();

}
