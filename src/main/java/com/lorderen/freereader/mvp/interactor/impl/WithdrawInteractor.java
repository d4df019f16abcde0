/*
 * Loads withdrawal information through the injected API client. The request runs on an io thread,
 * and a ResultObserver built from the callback receives it on the main thread. Its showSuccess
 * forwards the WithDrawalBean to callback.onData.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.WithDrawalBean;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

public class WithdrawInteractor {
    @Inject
    @Named("dwtype")
    ApiClient dataSource;

    @Inject
    public WithdrawInteractor() {
    }

    /**
     * The callback must not be null, because showSuccess calls it directly. The returned
     * Disposable lets the caller cancel the request.
     */
    public Disposable loadWithdrawal(final Callback callback){
        return dataSource.fetchWithdrawInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<WithDrawalBean>(callback) {
                    @Override
                    public void showSuccess(WithDrawalBean payInfoBean) {
                        callback.onData(payInfoBean);
                    }
                });
    }
}
