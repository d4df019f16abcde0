/*
 * Dagger factory that defers all work to get. There it requests a NotAdCountInteractor from
 * implProvider and runs ActivityModule.provideTimedInteractor, and nothing is stored between
 * calls.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.TimedInteractor;
import com.lorderen.freereader.mvp.interactor.impl.NotAdCountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields a TimedInteractor from a NotAdCountInteractor supplied by implProvider, via
 * provideTimedInteractor.
 */
public final class NoteInteractorFactory implements Factory<TimedInteractor> {

	private final ActivityModule module;
	private final Provider<NotAdCountInteractor> implProvider;

	public NoteInteractorFactory(ActivityModule module, Provider<NotAdCountInteractor> implProvider) {
		// The asserts only run when assertions are enabled. Otherwise a null argument is accepted
		// here and the first get throws NullPointerException.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<TimedInteractor> create(
			ActivityModule module, Provider<NotAdCountInteractor> implProvider) {
		return new NoteInteractorFactory(module, implProvider);
	}

	@Override
	public TimedInteractor get() {
		// checkNotNull rejects a null module result with a NullPointerException, so get never
		// returns null.
		return Preconditions.checkNotNull(
				module.provideTimedInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
