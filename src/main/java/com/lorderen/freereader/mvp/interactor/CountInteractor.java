/*
 * Fetches a count by int id asynchronously and hands the T result to Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface CountInteractor<T> {
    Disposable loadCountById(int id, Callback<T> callback);
}
