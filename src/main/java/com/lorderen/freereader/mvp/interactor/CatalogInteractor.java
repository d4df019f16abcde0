/*
 * Loads a catalog of type T for an appType asynchronously; dispose the returned handle to cancel.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

/**
 * 目录页
 */

public interface CatalogInteractor<T> {
    Disposable loadCatalog(String appType, Callback<T> callback);
}
