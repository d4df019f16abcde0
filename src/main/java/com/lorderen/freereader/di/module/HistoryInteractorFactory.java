/*
 * Dagger factory bound to ActivityModule. create only builds the factory, and the
 * RankBooksInteractor and the resulting CategoryInteractor are obtained afresh from implProvider
 * and the module on every get.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.CategoryInteractor;
import com.lorderen.freereader.mvp.interactor.impl.RankBooksInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CategoryInteractor by passing a RankBooksInteractor from implProvider to
 * provideCategoryInteractor.
 */
public final class HistoryInteractorFactory implements Factory<CategoryInteractor> {

	private final ActivityModule module;
	private final Provider<RankBooksInteractor> implProvider;

	public HistoryInteractorFactory(ActivityModule module, Provider<RankBooksInteractor> implProvider) {
		// Checked only with assertions enabled. Without them a null module or provider is stored
		// and get then fails with NullPointerException.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<CategoryInteractor> create(
			ActivityModule module, Provider<RankBooksInteractor> implProvider) {
		return new HistoryInteractorFactory(module, implProvider);
	}

	@Override
	public CategoryInteractor get() {
		// If provideCategoryInteractor returns null, checkNotNull throws NullPointerException with
		// the given message instead of returning it.
		return Preconditions.checkNotNull(
				module.provideCategoryInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
