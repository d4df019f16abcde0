/*
 * Sends a user name and password string to the dwtype API client's submitFeedback call, runs it on
 * the IO scheduler, and reports the outcome on the Android main thread through a ResultObserver
 * that wraps the caller's callback.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

public class AccountInteractor {

    @Inject @Named("dwtype")
    ApiClient dataSource;

    @Inject
    public AccountInteractor() {}

    /**
     * The returned Disposable lets the caller cancel the request. dataSource must already be
     * injected before this is called.
     */
    public Disposable fetchData(String userName, String newPwd,
                                final Callback callback) {
        return dataSource.submitFeedback(userName, newPwd)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver(callback));
    }

}
