/*
 * Dagger factory attached to ActivityModule that does nothing until get is called. There it
 * requests a GenderRanksInteractor from implProvider and applies the module method again, keeping
 * no cached EmptyInteractor.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.EmptyInteractor;
import com.lorderen.freereader.mvp.interactor.impl.GenderRanksInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces an EmptyInteractor by passing a GenderRanksInteractor from implProvider to
 * provideEmptyInteractor.
 */
public final class SettingsInteractorFactory implements Factory<EmptyInteractor> {

	private final ActivityModule module;
	private final Provider<GenderRanksInteractor> implProvider;

	public SettingsInteractorFactory(
			ActivityModule module, Provider<GenderRanksInteractor> implProvider) {
		// Only checked when assertions are enabled. With them off, a null module or provider is
		// kept and the first get fails with NullPointerException.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<EmptyInteractor> create(
			ActivityModule module, Provider<GenderRanksInteractor> implProvider) {
		return new SettingsInteractorFactory(module, implProvider);
	}

	@Override
	public EmptyInteractor get() {
		// checkNotNull throws NullPointerException with the given message if
		// provideEmptyInteractor returns null.
		return Preconditions.checkNotNull(
				module.provideEmptyInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
