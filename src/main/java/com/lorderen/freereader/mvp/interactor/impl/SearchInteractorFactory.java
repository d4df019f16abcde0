/*
 * Creates SearchInteractor objects for Dagger. Each get builds one with the no-argument
 * constructor and injects both ApiClient fields through the members injector.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchInteractorFactory implements Factory
{
    private final MembersInjector<SearchInteractor>
            membersInjector;

    public SearchInteractorFactory(MembersInjector<SearchInteractor> membersInjector)
    {
        // Checked only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    public static Factory<SearchInteractor> create(MembersInjector<SearchInteractor> membersInjector)
    {
        return new SearchInteractorFactory(membersInjector);
    }

    public SearchInteractor newInstance()
    {
        // A new instance per call.
        return MembersInjectors.injectMembers(membersInjector, new SearchInteractor());
    }
}
