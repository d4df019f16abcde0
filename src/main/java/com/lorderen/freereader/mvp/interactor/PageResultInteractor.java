/*
 * Fetches one page of results for an id, given size and period, delivering T to Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

/**
 * 分页结果
 */

public interface PageResultInteractor<T> {
    Disposable loadPageResult(String id, int size, int period, Callback<T> callback);
}
