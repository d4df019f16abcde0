/*
 * Starts an Alipay charge through the injected API client. The request runs on an io thread, and a
 * ResultObserver built from the callback handles it on the main thread. Its showSuccess forwards
 * the PayChargeBean result to callback.onData.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

public class PayInteractor {
    @Inject
    @Named("dwtype")
    ApiClient dataSource;

    @Inject
    public PayInteractor() {
    }

    /**
     * userId, couponOrCode and payChange are passed unchanged to payByAlipay. The callback must
     * not be null, because showSuccess calls it directly.
     */
    public Disposable chargePay(String userId, String couponOrCode,
                                int payChange, final Callback callback){
        return dataSource.payByAlipay(userId, couponOrCode, payChange)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<PayChargeBean>(callback) {
                    @Override
                    public void showSuccess(PayChargeBean payResult) {
                        callback.onData(payResult);
                    }
                });
    }

}
