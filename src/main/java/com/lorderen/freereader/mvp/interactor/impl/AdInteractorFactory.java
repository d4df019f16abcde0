/*
 * Builds AdInteractorImpl objects for Dagger. Each get call constructs a new instance with the
 * no-argument constructor and then runs the stored members injector on it, so the caller receives
 * an object whose API client is already set.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AdInteractorFactory implements Factory {
    private final MembersInjector<AdInteractorImpl> injector;

    public AdInteractorFactory(MembersInjector<AdInteractorImpl> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static Factory<AdInteractorImpl> create(MembersInjector<AdInteractorImpl> injector) {
        return new AdInteractorFactory(injector);
    }

    /**
     * A new object is made on every call and none is cached. The injector, not the constructor,
     * fills the fields.
     */
    public AdInteractorImpl createInstance() {
        return MembersInjectors.injectMembers(injector, new AdInteractorImpl());
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
