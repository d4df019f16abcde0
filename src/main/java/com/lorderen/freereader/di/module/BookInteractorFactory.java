/*
 * Dagger factory that yields a HistoryInteractor by handing a HistoryInteractorImpl from
 * implProvider to ActivityModule.provideHistoryInteractor. The static create method wraps the
 * constructor, and nothing is cached between calls.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.HistoryInteractor;
import com.lorderen.freereader.mvp.interactor.impl.HistoryInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookInteractorFactory implements Factory<HistoryInteractor> {

	private final ActivityModule module;
	private final Provider<HistoryInteractorImpl> implProvider;

	public BookInteractorFactory(ActivityModule module, Provider<HistoryInteractorImpl> implProvider) {
		// The asserts fire only when assertions are enabled. Otherwise a null module or provider
		// is stored and the first get throws NullPointerException.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<HistoryInteractor> create(
			ActivityModule module, Provider<HistoryInteractorImpl> implProvider) {
		return new BookInteractorFactory(module, implProvider);
	}

	/**
	 * A null from provideHistoryInteractor is rejected with a NullPointerException rather than injected.
	 * The impl is fetched again on every call.
	 */
	@Override
	public HistoryInteractor get() {
		return Preconditions.checkNotNull(
				module.provideHistoryInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
