/*
 * Supplies TagsBooksInteractor instances. Each get constructs a new object and runs the members
 * injector so both ApiClient fields are set.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagsBooksInteractorFactory implements Factory
{
    private final MembersInjector<TagsBooksInteractor>
            membersInjector;

    public TagsBooksInteractorFactory(MembersInjector<TagsBooksInteractor> membersInjector)
    {
        // Has effect only with assertions enabled at run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get()
    {
        return newInstance();
    }

    public static Factory<TagsBooksInteractor> create(MembersInjector<TagsBooksInteractor> membersInjector)
    {
        return new TagsBooksInteractorFactory(membersInjector);
    }

    public TagsBooksInteractor newInstance()
    {
        // A fresh object per call, injected before it is returned.
        return MembersInjectors.injectMembers(membersInjector, new TagsBooksInteractor());
    }
}
