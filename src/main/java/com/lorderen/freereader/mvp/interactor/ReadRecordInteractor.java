/*
 * Loads the reading record of one book by bookId, reporting through a raw, untyped Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface ReadRecordInteractor {
    Disposable loadReadRecord(String bookId, Callback callback);
}
