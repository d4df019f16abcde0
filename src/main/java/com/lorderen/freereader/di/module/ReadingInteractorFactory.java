/*
 * Dagger factory whose get performs two steps each time: it fetches a BookListInteractor from
 * implProvider and passes it through ActivityModule.providePagedInteractor. create is a static
 * wrapper around the constructor.
 */
package com.lorderen.freereader.di.module;

import com.lorderen.freereader.mvp.interactor.PagedInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a PagedInteractor from a BookListInteractor supplied by implProvider, via
 * providePagedInteractor.
 */
public final class ReadingInteractorFactory implements Factory<PagedInteractor> {

	private final ActivityModule module;
	private final Provider<BookListInteractor> implProvider;

	public ReadingInteractorFactory(ActivityModule module, Provider<BookListInteractor> implProvider) {
		// Assertions are usually off at runtime, so a null module or provider often passes this
		// point and fails as a NullPointerException inside get.
		assert module != null;
		this.module = module;
		assert implProvider != null;
		this.implProvider = implProvider;
	}

	public static Factory<PagedInteractor> create(ActivityModule module, Provider<BookListInteractor> implProvider) {
		return new ReadingInteractorFactory(module, implProvider);
	}

	@Override
	public PagedInteractor get() {
		// A null from providePagedInteractor becomes a NullPointerException here rather than an
		// injected null.
		return Preconditions.checkNotNull(
				module.providePagedInteractor(implProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
