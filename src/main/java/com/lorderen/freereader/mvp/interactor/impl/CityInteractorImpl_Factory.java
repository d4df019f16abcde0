/*
 * Dagger factory that builds a CityInteractorImpl and injects its fields in one step, so callers
 * never receive an uninjected instance.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CityInteractorImpl_Factory implements Factory<CityInteractorImpl> {
    private final MembersInjector<CityInteractorImpl> membersInjector;

    public CityInteractorImpl_Factory(MembersInjector<CityInteractorImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CityInteractorImpl get() {
        // Creates a new instance on every call; MembersInjectors.injectMembers fills dwRepo and
        // returns that same object.
        return MembersInjectors.injectMembers(membersInjector, new CityInteractorImpl());
    }

    public static Factory<CityInteractorImpl> create(MembersInjector<CityInteractorImpl> membersInjector) {
        return new CityInteractorImpl_Factory(membersInjector);
    }
}
