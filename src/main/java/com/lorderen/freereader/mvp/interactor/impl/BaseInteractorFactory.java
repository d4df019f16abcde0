/*
 * Creates NotAdCountInteractor objects for Dagger. get builds a new instance with the no-argument
 * constructor and then runs the stored members injector, so the caller receives an object whose
 * injected field is already set.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BaseInteractorFactory implements Factory {
    private final MembersInjector<NotAdCountInteractor> injector;

    public BaseInteractorFactory(MembersInjector<NotAdCountInteractor> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static Factory<NotAdCountInteractor> create(MembersInjector<NotAdCountInteractor> injector) {
        return new BaseInteractorFactory(injector);
    }

    public NotAdCountInteractor createInstance() {
        // One new object per call. This factory keeps no cached instance.
        return MembersInjectors.injectMembers(injector, new NotAdCountInteractor());
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
