/*
 * Dagger provider for PasswordInteractor. get() creates a new instance with the no-argument
 * constructor and has the held members injector set its dwSource before returning it.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PasswordInteractorFactory implements Factory<PasswordInteractor> {
    private final MembersInjector<PasswordInteractor> interactorMembersInjector;

    public PasswordInteractorFactory(MembersInjector<PasswordInteractor> membersInjector) {
        // Checked only when Java assertions are enabled; otherwise a null injector fails on the
        // first get().
        assert membersInjector != null;
        this.interactorMembersInjector = membersInjector;
    }

    public static Factory<PasswordInteractor> create(MembersInjector<PasswordInteractor> membersInjector) {
        return new PasswordInteractorFactory(membersInjector);
    }

    @Override
    public PasswordInteractor get() {
        // Each call returns a separate, freshly injected interactor.
        return MembersInjectors.injectMembers(this.interactorMembersInjector, new PasswordInteractor());
    }
}
