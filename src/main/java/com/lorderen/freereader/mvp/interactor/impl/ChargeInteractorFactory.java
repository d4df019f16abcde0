/*
 * Creates ChargeInteractor objects for Dagger. get builds a new instance and runs the stored
 * members injector on it, so its API client field is set before the object is returned.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChargeInteractorFactory implements Factory {
    private final MembersInjector<ChargeInteractor> injector;

    public ChargeInteractorFactory(MembersInjector<ChargeInteractor> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static Factory<ChargeInteractor> create(MembersInjector<ChargeInteractor> injector) {
        return new ChargeInteractorFactory(injector);
    }

    public ChargeInteractor createInstance() {
        // No instance is cached; every call yields a freshly injected object.
        return MembersInjectors.injectMembers(injector, new ChargeInteractor());
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
