/*
 * Loads either every item or a single one by int id, each reporting T through Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface ItemInteractor<T> {
    Disposable loadAllItems(Callback<T> callback);
    Disposable loadWithId(int id, Callback<T> callback);
}
