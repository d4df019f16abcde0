/*
 * Creates WithdrawInteractor objects for Dagger. get builds a new instance with the no-argument
 * constructor and runs the stored members injector, so the API client field is set before the
 * object is returned.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WithdrawInteractorFactory implements Factory {
    private final MembersInjector<WithdrawInteractor> injector;

    public WithdrawInteractorFactory(MembersInjector<WithdrawInteractor> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static Factory<WithdrawInteractor> create(MembersInjector<WithdrawInteractor> injector) {
        return new WithdrawInteractorFactory(injector);
    }

    public WithdrawInteractor createInstance() {
        // Every call yields a new, injected object; none is cached.
        return MembersInjectors.injectMembers(injector, new WithdrawInteractor());
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
