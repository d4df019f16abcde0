/*
 * Loads a paged list for an area using p and ps, reporting T through Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface PagedInteractor<T> {
    Disposable loadPagedList(String area, int p, int ps, Callback<T> callback);
}
