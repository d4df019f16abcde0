/*
 * Supplies ChapterContentInteractor objects for dependency injection: get creates a new instance
 * on every call and runs it through the stored members injector, so each caller receives its own
 * field-injected object rather than a shared one.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InteractorFactory implements Factory<ChapterContentInteractor> {

    private final MembersInjector<ChapterContentInteractor> provider;

    public InteractorFactory(MembersInjector<ChapterContentInteractor> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<ChapterContentInteractor> create(MembersInjector<ChapterContentInteractor> provider) {
        return new InteractorFactory(provider);
    }

    @Override
    public ChapterContentInteractor get() {
        return MembersInjectors.injectMembers(provider,new ChapterContentInteractor());
    }

}
