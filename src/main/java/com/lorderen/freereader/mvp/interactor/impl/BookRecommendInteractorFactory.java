/*
 * Creates BookRecommendInteractor objects for Dagger. Each get builds a new instance with the
 * no-argument constructor and hands it to the members injector, which fills its fields.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookRecommendInteractorFactory implements Factory
{
    private final MembersInjector<BookRecommendInteractor>
            membersInjector;

    public BookRecommendInteractorFactory(MembersInjector<BookRecommendInteractor> membersInjector)
    {
        // The assert only runs when assertions are enabled at run time; otherwise a null injector
        // is accepted silently.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    public static Factory<BookRecommendInteractor> create(MembersInjector<BookRecommendInteractor> membersInjector)
    {
        return new BookRecommendInteractorFactory(membersInjector);
    }

    public BookRecommendInteractor newInstance()
    {
        // Nothing is cached, so every call returns a new instance.
        return MembersInjectors.injectMembers(membersInjector, new BookRecommendInteractor());
    }
}
