/*
 * Builds RecommendInteractor instances for Dagger. Each get creates a new object and passes it to
 * the members injector, which sets its ApiClient.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecommendInteractorFactory implements Factory
{
    private final MembersInjector<RecommendInteractor>
            membersInjector;

    public RecommendInteractorFactory(MembersInjector<RecommendInteractor> membersInjector)
    {
        // Effective only when the runtime enables assertions.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    public static Factory<RecommendInteractor> create(MembersInjector<RecommendInteractor> membersInjector)
    {
        return new RecommendInteractorFactory(membersInjector);
    }

    public RecommendInteractor newInstance()
    {
        // Returns the injected instance itself, never a cached one.
        return MembersInjectors.injectMembers(membersInjector, new RecommendInteractor());
    }
}
