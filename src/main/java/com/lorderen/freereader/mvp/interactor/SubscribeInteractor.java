/*
 * Subscribes a list of strings under one subscribeId asynchronously, reporting through a raw
 * Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface SubscribeInteractor {

    Disposable subscribeBooks(String subscribeId, List<String> list, Callback callback);

}
