/*
 * Loads settings for one userId asynchronously and passes the T result to Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface SettingInteractor<T> {
    Disposable loadSetting(String userId, Callback<T> callback);
}
