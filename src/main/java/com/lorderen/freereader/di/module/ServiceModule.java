/*
 * Exposes the Service it was constructed with as a @ServiceScope binding, returned unchanged by
 * provideService.
 */
package com.lorderen.freereader.di.module;

import android.app.Service;

import com.lorderen.freereader.di.scope.ServiceScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {
    private Service service;

    public ServiceModule(Service service) {
        this.service = service;
    }

    @ServiceScope
    @Provides
    Service provideService() {  // 向外部公开返回值的get方法
        return service;
    }
}
