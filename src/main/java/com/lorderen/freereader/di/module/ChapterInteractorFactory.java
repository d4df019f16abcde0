/*
 * Dagger factory tied to ActivityModule that stores the module and a provider and resolves nothing
 * until get is called. Each get asks implProvider again, so whether the DeleteBooksInteractor is
 * new depends on how that provider is bound.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.SubscribeInteractor;
import com.lorderen.freereader.mvp.interactor.impl.DeleteBooksInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a SubscribeInteractor by passing a DeleteBooksInteractor from implProvider to
 * provideSubscribeInteractor.
 */
public final class ChapterInteractorFactory implements Factory<SubscribeInteractor> {

	private final ActivityModule module;
	private final Provider<DeleteBooksInteractor> implProvider;

	public ChapterInteractorFactory(
			ActivityModule module,
			Provider<DeleteBooksInteractor> implProvider) {
		// Asserts are skipped unless assertions are enabled, in which case a null argument is kept
		// and the first get throws NullPointerException.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<SubscribeInteractor> create(
			ActivityModule module,
			Provider<DeleteBooksInteractor> implProvider) {
		return new ChapterInteractorFactory(module, implProvider);
	}

	@Override
	public SubscribeInteractor get() {
		// The module's result is checked for null and rejected with a NullPointerException rather
		// than returned.
		return Preconditions.checkNotNull(
				module.provideSubscribeInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
