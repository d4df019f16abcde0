/*
 * Dagger factory that holds only the module and a provider, both given at construction. Every get
 * asks implProvider for a SearchInteractor anew, so any reuse of instances comes from that
 * provider's own binding.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.CountPagedInteractor;
import com.lorderen.freereader.mvp.interactor.impl.SearchInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CountPagedInteractor that provideCountPagedInteractor builds from a SearchInteractor taken
 * from implProvider.
 */
public final class ReviewInteractorFactory implements Factory<CountPagedInteractor> {

	private final ActivityModule module;
	private final Provider<SearchInteractor> implProvider;

	public ReviewInteractorFactory(ActivityModule module, Provider<SearchInteractor> implProvider) {
		// Enforced only with assertions enabled. Otherwise a null module or provider is stored and
		// the first get throws NullPointerException.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<CountPagedInteractor> create(
			ActivityModule module, Provider<SearchInteractor> implProvider) {
		return new ReviewInteractorFactory(module, implProvider);
	}

	@Override
	public CountPagedInteractor get() {
		// When the module method yields null, checkNotNull throws NullPointerException with the
		// given message instead of returning it.
		return Preconditions.checkNotNull(
				module.provideCountPagedInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
