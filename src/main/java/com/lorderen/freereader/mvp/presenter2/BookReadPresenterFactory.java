/*
 * Supplies a new BookReadPresenter on each get call: it builds one with the empty constructor,
 * then runs the stored members injector over it to fill its interactor fields.
 */
package com.lorderen.freereader.mvp.presenter2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates {@link BookReadPresenter} instances with their members injected.
 */
public final class BookReadPresenterFactory implements Factory<BookReadPresenter> {
    private final MembersInjector<BookReadPresenter> membersInjector;

    public BookReadPresenterFactory(MembersInjector<BookReadPresenter> membersInjector) {
        // This null check only runs when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<BookReadPresenter> create(MembersInjector<BookReadPresenter> membersInjector) {
        return new BookReadPresenterFactory(membersInjector);
    }

    @Override
    public BookReadPresenter get() {
        // Nothing is cached, so two calls give two separate presenters.
        return MembersInjectors.injectMembers(membersInjector, new BookReadPresenter());
    }
}
