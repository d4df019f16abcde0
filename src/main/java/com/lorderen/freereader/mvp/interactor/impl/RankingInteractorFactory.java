/*
 * Produces RankingInteractor objects for Dagger. Every get call makes a new instance and lets the
 * members injector set its dataSource before handing it back.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RankingInteractorFactory implements Factory
{
    private final MembersInjector<RankingInteractor>
            membersInjector;

    public RankingInteractorFactory(MembersInjector<RankingInteractor> membersInjector)
    {
        // A no-op unless assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    public static Factory<RankingInteractor> create(MembersInjector<RankingInteractor> membersInjector)
    {
        return new RankingInteractorFactory(membersInjector);
    }

    public RankingInteractor newInstance()
    {
        // Injection always follows construction, so the constructor sees an unset field.
        return MembersInjectors.injectMembers(membersInjector, new RankingInteractor());
    }
}
