/*
 * Dagger provider for BookDetailInteractor. Each get() builds a fresh instance with the
 * no-argument constructor, then runs the held members injector on it to fill the ApiClient fields.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookDetailInteractorFactory implements Factory<BookDetailInteractor> {
    private final MembersInjector<BookDetailInteractor> interactorMembersInjector;

    public BookDetailInteractorFactory(MembersInjector<BookDetailInteractor> membersInjector) {
        // Java assert checks only when assertions are enabled; otherwise a null injector is stored
        // and fails only when get() runs.
        assert membersInjector != null;
        this.interactorMembersInjector = membersInjector;
    }

    public static Factory<BookDetailInteractor> create(MembersInjector<BookDetailInteractor> membersInjector) {
        return new BookDetailInteractorFactory(membersInjector);
    }

    @Override
    public BookDetailInteractor get() {
        // A new interactor is made on every call; MembersInjectors.injectMembers injects it and
        // returns the same object.
        return MembersInjectors.injectMembers(this.interactorMembersInjector, new BookDetailInteractor());
    }
}
