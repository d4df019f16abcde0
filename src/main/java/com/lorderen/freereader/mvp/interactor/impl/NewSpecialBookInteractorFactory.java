/*
 * Creates NewSpecialBookInteractor objects on demand. Each get builds a fresh instance and runs
 * the members injector on it before returning it.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewSpecialBookInteractorFactory implements Factory
{
    private final MembersInjector<NewSpecialBookInteractor>
            membersInjector;

    public NewSpecialBookInteractorFactory(MembersInjector<NewSpecialBookInteractor> membersInjector)
    {
        // This check is active only with assertions enabled; without them a null injector passes.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    public static Factory<NewSpecialBookInteractor> create(MembersInjector<NewSpecialBookInteractor> membersInjector)
    {
        return new NewSpecialBookInteractorFactory(membersInjector);
    }

    public NewSpecialBookInteractor newInstance()
    {
        // Construction comes first and injection second, so the constructor cannot use
        // dwDataSource.
        return MembersInjectors.injectMembers(membersInjector, new NewSpecialBookInteractor());
    }
}
