/*
 * Dagger factory that produces a RankingInteractor. On each get it takes a BookChaptersInteractor
 * from implProvider and returns the result of ActivityModule.provideRankingInteractor applied to
 * it.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.RankingInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookChaptersInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadInteractorFactory implements Factory<RankingInteractor> {

	private final ActivityModule module;
	private final Provider<BookChaptersInteractor> implProvider;

	public DownloadInteractorFactory(
			ActivityModule module,
			Provider<BookChaptersInteractor> implProvider) {
		// These asserts are ignored when assertions are disabled. A null module or provider then
		// shows up as a NullPointerException on the first get.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<RankingInteractor> create(
			ActivityModule module,
			Provider<BookChaptersInteractor> implProvider) {
		return new DownloadInteractorFactory(module, implProvider);
	}

	@Override
	public RankingInteractor get() {
		// A null returned by the module method causes a NullPointerException here, so callers
		// never receive null.
		return Preconditions.checkNotNull(
				module.provideRankingInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
