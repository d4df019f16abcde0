/*
 * Runs a search for input, page and period; SearchInteractorImpl binds T to SearchAccurateInfo.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

/**
 * 搜索页
 */

public interface SearchInteractor<T> {
    Disposable search( String input,  int page,  int period, Callback<T> callback);
}
