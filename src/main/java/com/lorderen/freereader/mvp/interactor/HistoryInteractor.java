/*
 * Loads stored search history asynchronously; HistoryInteractorImpl reads it from AppPreferences
 * and delivers a string list.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

/**
 * 搜索历史记录
 */

public interface HistoryInteractor<T> {
    Disposable loadHistory(Callback<T> callback);
}
