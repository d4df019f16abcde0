/*
 * Dagger factory tied to ActivityModule. It keeps the module and a provider of TagsBooksInteractor
 * and resolves both only inside get, repeating the provider call and the module call each time so
 * that no PageResultInteractor is kept.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.PageResultInteractor;
import com.lorderen.freereader.mvp.interactor.impl.TagsBooksInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields a PageResultInteractor from a TagsBooksInteractor supplied by implProvider, via
 * providePageResultInteractor.
 */
public final class SyncInteractorFactory implements Factory<PageResultInteractor> {

	private final ActivityModule module;
	private final Provider<TagsBooksInteractor> implProvider;

	public SyncInteractorFactory(
			ActivityModule module,
			Provider<TagsBooksInteractor> implProvider) {
		// These assertions are checked only when enabled. Otherwise a null module or provider is
		// stored and the first get throws NullPointerException.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<PageResultInteractor> create(ActivityModule module,
	                                                   Provider<TagsBooksInteractor> implProvider) {
		return new SyncInteractorFactory(module, implProvider);
	}

	@Override
	public PageResultInteractor get() {
		// If providePageResultInteractor yields null, checkNotNull throws NullPointerException
		// with the given message instead of injecting null.
		return Preconditions.checkNotNull(
				module.providePageResultInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
