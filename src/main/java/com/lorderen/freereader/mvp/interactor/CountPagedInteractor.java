/*
 * Two asynchronous loads: a page of results by type, size and page number, and a count by size.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface CountPagedInteractor<T> {
    Disposable loadPagedResult(String type, int size, int page, Callback<T> callback);
    Disposable loadCount(int size, Callback<T> callback);
}
