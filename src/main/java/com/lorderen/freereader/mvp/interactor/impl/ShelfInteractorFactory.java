/*
 * Creates ShelfInteractorImpl objects for Dagger. get builds a new instance and runs the stored
 * members injector on it, so the API client field is set before the object is returned.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShelfInteractorFactory implements Factory {
    private final MembersInjector<ShelfInteractorImpl> injector;

    public ShelfInteractorFactory(MembersInjector<ShelfInteractorImpl> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static Factory<ShelfInteractorImpl> create(MembersInjector<ShelfInteractorImpl> injector) {
        return new ShelfInteractorFactory(injector);
    }

    public ShelfInteractorImpl createInstance() {
        // Nothing is cached; each call returns a freshly injected instance.
        return MembersInjectors.injectMembers(injector, new ShelfInteractorImpl());
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
