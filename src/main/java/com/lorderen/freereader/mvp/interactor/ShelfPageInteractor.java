/*
 * Loads shelf page data for an int appType; ShelfPageInteractorImpl implements it with
 * ResultObserver.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface ShelfPageInteractor<T> {
    Disposable loadShelfPage(int appType, Callback<T> callback);
}
