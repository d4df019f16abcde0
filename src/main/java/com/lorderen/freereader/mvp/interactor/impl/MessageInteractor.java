/*
 * Fetches one page of messages for a user id from the dwtype API client on the IO scheduler and
 * delivers the outcome on the main thread through a ResultObserver<Message> that wraps the
 * callback.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.Message;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

public class MessageInteractor {
    @Inject
    @Named("dwtype")
    ApiClient dataSource;

    @Inject
    public MessageInteractor() {
    }

    public Disposable fetchMessage(String userId,
                                   int page,
                                   final Callback<Message> callback) {
        // userId and page pass unchanged to fetchMessages. The returned Disposable cancels the
        // request.
        return dataSource.fetchMessages(userId, page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResultObserver<Message>(callback));
    }

}
