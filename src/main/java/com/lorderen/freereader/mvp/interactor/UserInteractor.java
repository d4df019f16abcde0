/*
 * Loads user information asynchronously with no arguments, reporting through a raw Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

/**
 * 用户信息
 */

public interface UserInteractor {
    Disposable loadUser(Callback callback);
}
