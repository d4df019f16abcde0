/*
 * Creates PayInteractor objects for Dagger. get builds a new instance and runs the stored members
 * injector on it, so the API client field is set before the object is returned.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayInteractorFactory implements Factory {
    private final MembersInjector<PayInteractor> injector;

    public PayInteractorFactory(MembersInjector<PayInteractor> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static Factory<PayInteractor> create(MembersInjector<PayInteractor> injector) {
        return new PayInteractorFactory(injector);
    }

    public PayInteractor createInstance() {
        // One new, injected object per call; none is kept.
        return MembersInjectors.injectMembers(injector, new PayInteractor());
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
