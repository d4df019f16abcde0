/*
 * Dagger factory that yields a ReadRecordInteractor. get takes a BookmarkInteractor from
 * implProvider and returns what ActivityModule.provideReadRecordInteractor builds from it.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.ReadRecordInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookmarkInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchInteractorFactory implements Factory<ReadRecordInteractor> {

	private final ActivityModule module;
	private final Provider<BookmarkInteractor> implProvider;

	public SearchInteractorFactory(ActivityModule module, Provider<BookmarkInteractor> implProvider) {
		// These asserts take effect only when assertions are enabled. A null argument otherwise
		// passes and fails with NullPointerException on the first get.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<ReadRecordInteractor> create(
			ActivityModule module, Provider<BookmarkInteractor> implProvider) {
		return new SearchInteractorFactory(module, implProvider);
	}

	@Override
	public ReadRecordInteractor get() {
		// A null result from the module is turned into a NullPointerException, never injected.
		return Preconditions.checkNotNull(
				module.provideReadRecordInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
