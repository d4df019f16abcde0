/*
 * Dagger factory that stores its module and provider at construction and does nothing more until
 * get. Each get asks implProvider for a BookRecommendInteractor again and reruns the module
 * method, with no caching.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.SettingInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookRecommendInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SettingInteractor from a BookRecommendInteractor taken from implProvider, via
 * provideSettingInteractor.
 */
public final class UserInteractorFactory implements Factory<SettingInteractor> {

	private final ActivityModule module;
	private final Provider<BookRecommendInteractor> implProvider;

	public UserInteractorFactory(
			ActivityModule module,
			Provider<BookRecommendInteractor> implProvider) {
		// Enforced only with assertions enabled. Without them a null module or provider is kept
		// and the first get fails with NullPointerException.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<SettingInteractor> create(
			ActivityModule module,
			Provider<BookRecommendInteractor> implProvider) {
		return new UserInteractorFactory(module, implProvider);
	}

	@Override
	public SettingInteractor get() {
		// A null from provideSettingInteractor is rejected by checkNotNull with a
		// NullPointerException instead of being returned.
		return Preconditions.checkNotNull(
				module.provideSettingInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
