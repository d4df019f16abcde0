/*
 * Sends a user name and a list of book ids to the dwtype API client's submitBookIds call on the IO
 * scheduler and reports back on the main thread. On success the server's data is ignored and the
 * callback receives the fixed string "delSucc". Other outcomes follow ResultObserver's default
 * handling.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.SubscribeInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DeleteBooksInteractor implements SubscribeInteractor {

    @Inject @Named("dwtype")
    ApiClient dataSource;

    @Inject
    public DeleteBooksInteractor() {}

    @Override
    public Disposable subscribeBooks(String userName, List<String> bookIds, final Callback callback) {
        return dataSource.submitBookIds(userName, bookIds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResultObserver<Object>(callback) {
                    @Override
                    public void showSuccess(Object data) {
                        // The raw callback is cast to Callback<String> without a runtime check, so
                        // the receiver must accept a String.
                        Callback<String> cb = callback;
                        cb.onData("delSucc");
                    }
                });
    }
}
