/*
 * Dagger factory for ShelfPageInteractor. get pulls a ShelfPageInteractorImpl from implProvider
 * and passes it through ActivityModule.provideShelfPageInteractor, and it repeats both calls every
 * time because no result is kept.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.ShelfPageInteractor;
import com.lorderen.freereader.mvp.interactor.impl.ShelfPageInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogInteractorFactory implements Factory<ShelfPageInteractor> {

	private final ActivityModule module;
	private final Provider<ShelfPageInteractorImpl> implProvider;

	public CatalogInteractorFactory(
			ActivityModule module, Provider<ShelfPageInteractorImpl> implProvider) {
		// Only enforced when assertions are on. With them off, a null module or provider fails
		// later, inside get, with a NullPointerException.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<ShelfPageInteractor> create(
			ActivityModule module, Provider<ShelfPageInteractorImpl> implProvider) {
		return new CatalogInteractorFactory(module, implProvider);
	}

	@Override
	public ShelfPageInteractor get() {
		// checkNotNull turns a null module result into a NullPointerException carrying the given
		// message.
		return Preconditions.checkNotNull(
				module.provideShelfPageInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
