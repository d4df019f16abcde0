/*
 * Dagger factory that constructs a ShelfPageInteractorImpl and runs its members injector, so its
 * @Inject fields are filled before get returns.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * 书架页面
 */
public final class ShelfPageInteractorImpl_Factory implements Factory<ShelfPageInteractorImpl> {
    private final MembersInjector<ShelfPageInteractorImpl> membersInjector;

    public ShelfPageInteractorImpl_Factory(MembersInjector<ShelfPageInteractorImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ShelfPageInteractorImpl get() {
        // Creates a new instance per call with nothing cached, so each consumer gets its own
        // interactor.
        return MembersInjectors.injectMembers(membersInjector, new ShelfPageInteractorImpl());
    }

    public static Factory<ShelfPageInteractorImpl> create(MembersInjector<ShelfPageInteractorImpl> membersInjector) {
        return new ShelfPageInteractorImpl_Factory(membersInjector);
    }
}
