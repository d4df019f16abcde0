/*
 * Loads the VIP charge options and redeems a code through the injected API client. Both methods
 * run the request on an io thread and deliver the result on the main thread. Each subscribes with
 * a ResultObserver built from the callback, and its showSuccess forwards the parsed bean to
 * callback.onData.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.bean.VIPChargeBeans;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

public class ChargeInteractor {
    @Inject
    @Named("dwtype")
    ApiClient dataSource;

    @Inject
    public ChargeInteractor() {
    }

    /**
     * Returns the Disposable from subscribeWith so the caller can cancel the request. The callback
     * must not be null, because showSuccess calls it without a check.
     */
    public Disposable loadVipCharges(final Callback callback){
        return dataSource.fetchVipCharges().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<VIPChargeBeans>(callback) {
                    @Override
                    public void showSuccess(VIPChargeBeans vipChargeBeans) {
                        callback.onData(vipChargeBeans);
                    }
                });
    }

    /**
     * dmh is passed unchanged to redeemVipCode. On success the reply arrives as a PayChargeBean,
     * and the caller can cancel through the returned Disposable.
     */
    public Disposable loadPayCharge(String dmh, final Callback callback){
        return dataSource.redeemVipCode(dmh).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<PayChargeBean>(callback) {
                    @Override
                    public void showSuccess(PayChargeBean payChargeBean) {
                        callback.onData(payChargeBean);
                    }
                });
    }

}
