/*
 * Dagger provider for ChapterListInteractor. Each get() creates a new instance with the
 * no-argument constructor and runs the held members injector on it so its ApiClient fields are set
 * before return.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChapterListInteractorFactory implements Factory<ChapterListInteractor> {
    private final MembersInjector<ChapterListInteractor> interactorMembersInjector;

    public ChapterListInteractorFactory(MembersInjector<ChapterListInteractor> membersInjector) {
        // Checked only when Java assertions are enabled; a null injector otherwise fails on the
        // first get().
        assert membersInjector != null;
        this.interactorMembersInjector = membersInjector;
    }

    public static Factory<ChapterListInteractor> create(MembersInjector<ChapterListInteractor> membersInjector) {
        return new ChapterListInteractorFactory(membersInjector);
    }

    @Override
    public ChapterListInteractor get() {
        // No caching: every call returns a distinct, freshly injected interactor.
        return MembersInjectors.injectMembers(this.interactorMembersInjector, new ChapterListInteractor());
    }
}
