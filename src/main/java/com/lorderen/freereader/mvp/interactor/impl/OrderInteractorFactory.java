/*
 * Supplies OrderInteractor instances. Each get constructs a new one and passes it through the
 * members injector so its ApiClient is set.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderInteractorFactory implements Factory
{
    private final MembersInjector<OrderInteractor>
            membersInjector;

    public OrderInteractorFactory(MembersInjector<OrderInteractor> membersInjector)
    {
        // Enforced only with assertions enabled at run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    public static Factory<OrderInteractor> create(MembersInjector<OrderInteractor> membersInjector)
    {
        return new OrderInteractorFactory(membersInjector);
    }

    public OrderInteractor newInstance()
    {
        // A new object on every call; nothing here is shared between callers.
        return MembersInjectors.injectMembers(membersInjector, new OrderInteractor());
    }
}
