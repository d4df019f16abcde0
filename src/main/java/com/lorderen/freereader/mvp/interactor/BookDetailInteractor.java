/*
 * Loads book detail of type T for an appType, reporting through Callback; the returned Disposable
 * cancels it.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

/**
 * 书籍详情页
 */

public interface BookDetailInteractor<T> {
    Disposable loadDetail(String appType, Callback<T> callback);
}
