/*
 * Dagger factory that yields a CityInteractor. get asks implProvider for a CityInteractorImpl and
 * returns whatever ActivityModule.provideCityInteractor makes of it.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.CityInteractor;
import com.lorderen.freereader.mvp.interactor.impl.CityInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookshelfInteractorFactory implements Factory<CityInteractor> {

	private final ActivityModule module;
	private final Provider<CityInteractorImpl> implProvider;

	public BookshelfInteractorFactory(ActivityModule module, Provider<CityInteractorImpl> implProvider) {
		// These checks run only with assertions enabled. Otherwise a null argument is stored
		// silently and surfaces as a NullPointerException on the first get.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<CityInteractor> create(
			ActivityModule module, Provider<CityInteractorImpl> implProvider) {
		return new BookshelfInteractorFactory(module, implProvider);
	}

	@Override
	public CityInteractor get() {
		// A null from the module method raises NullPointerException here instead of being
		// injected.
		return Preconditions.checkNotNull(
				module.provideCityInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
