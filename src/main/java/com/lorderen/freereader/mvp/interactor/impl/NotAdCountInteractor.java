/*
 * Reports a no-ad use for a book to the primary ApiClient, stamped with the current wall-clock
 * time in milliseconds. The result reaches the callback on the main thread through a
 * ResultObserver built on the same callback.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.TimedInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

public class NotAdCountInteractor
        implements TimedInteractor {

    @Inject
    @Named("dwtype")
    ApiClient dwDataSource;

    @Inject
    public NotAdCountInteractor() {
        super();
    }

    @Override
    public Disposable loadTimed(String bookUid, long chapterId, final Callback callback) {
        // The timestamp is taken when loadTimed is called, not when the request later runs on the
        // io thread.
        return dwDataSource.useNotAd(bookUid, System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<NotAdCount>(callback) {

                    @Override
                    public void showSuccess(NotAdCount data) {
                        callback.onData(data);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        // On failure the callback first receives the string "useTicket" through
                        // onData. onData therefore gets either a NotAdCount or that string and
                        // must check the type. The inherited error handling then runs.
                        callback.onData("useTicket");
                        super.showError(errorMsg);
                    }
                });
    }
}
