/*
 * Asynchronous loaders for new, hot and all book lists, each reporting T through its Callback and
 * returning a Disposable.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

/**
 * 书列表页
 */

public interface BookListInteractor<T> {
    Disposable loadNew(Callback<T> callback);

    Disposable loadHot(Callback<T> callback);

    Disposable loadAll(Callback<T> callback);
}
