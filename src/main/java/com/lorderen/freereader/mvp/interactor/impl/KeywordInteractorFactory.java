/*
 * Creates KeywordInteractorImpl objects for Dagger. get builds a new instance and then runs the
 * stored members injector, so both of the instance's API client fields are filled by that injector
 * before the object is returned.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class KeywordInteractorFactory implements Factory {
    private final MembersInjector<KeywordInteractorImpl> injector;

    public KeywordInteractorFactory(MembersInjector<KeywordInteractorImpl> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static Factory<KeywordInteractorImpl> create(MembersInjector<KeywordInteractorImpl> injector) {
        return new KeywordInteractorFactory(injector);
    }

    public KeywordInteractorImpl createInstance() {
        // Every call makes a new instance; nothing is cached here.
        return MembersInjectors.injectMembers(injector, new KeywordInteractorImpl());
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
