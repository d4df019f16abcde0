/*
 * Sends one ShelfBook update for an appType asynchronously; the outcome arrives on a raw Callback,
 * and the Disposable cancels it.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

/**
 * 书架书籍
 */

public interface ShelfBookInteractor {
    Disposable updateShelfBook(String appType, ShelfBook book, Callback callback);
}
