/*
 * Dagger provider for BookListInteractor2. get() creates a new interactor with the no-argument
 * constructor and has the held members injector fill its two ApiClient fields before returning it.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookListInteractorFactory2 implements Factory<BookListInteractor2> {
    private final MembersInjector<BookListInteractor2> interactorMembersInjector;

    public BookListInteractorFactory2(MembersInjector<BookListInteractor2> membersInjector) {
        // Checked only when Java assertions are enabled; otherwise a null injector fails at the
        // first get().
        assert membersInjector != null;
        this.interactorMembersInjector = membersInjector;
    }

    public static Factory<BookListInteractor2> create(MembersInjector<BookListInteractor2> membersInjector) {
        return new BookListInteractorFactory2(membersInjector);
    }

    @Override
    public BookListInteractor2 get() {
        // Each call yields a separate, freshly injected instance.
        return MembersInjectors.injectMembers(this.interactorMembersInjector, new BookListInteractor2());
    }
}
