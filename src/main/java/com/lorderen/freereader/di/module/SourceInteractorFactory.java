/*
 * Dagger factory whose work happens entirely in get, which fetches a NewSpecialBookInteractor and
 * runs provideCountInteractor on each call. Nothing is cached, so reuse depends on implProvider's
 * binding.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.CountInteractor;
import com.lorderen.freereader.mvp.interactor.impl.NewSpecialBookInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CountInteractor by passing a NewSpecialBookInteractor from implProvider to
 * provideCountInteractor.
 */
public final class SourceInteractorFactory implements Factory<CountInteractor> {

	private final ActivityModule module;
	private final Provider<NewSpecialBookInteractor> implProvider;

	public SourceInteractorFactory(
			ActivityModule module, Provider<NewSpecialBookInteractor> implProvider) {
		// The asserts are inert unless assertions are enabled. A null module or provider then
		// slips through and raises NullPointerException in get.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<CountInteractor> create(
			ActivityModule module, Provider<NewSpecialBookInteractor> implProvider) {
		return new SourceInteractorFactory(module, implProvider);
	}

	@Override
	public CountInteractor get() {
		// Any null from provideCountInteractor is rejected here with a NullPointerException
		// carrying the given message.
		return Preconditions.checkNotNull(
				module.provideCountInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
