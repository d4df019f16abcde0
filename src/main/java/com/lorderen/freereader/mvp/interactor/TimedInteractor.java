/*
 * Asynchronous load parameterised by a pattern string and a millis value, reporting through
 * Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface TimedInteractor {
    Disposable loadTimed(String pattern, long millis, Callback callback);
}
