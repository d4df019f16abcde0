/*
 * Groups five payment and order requests against the primary ApiClient. Each method runs its
 * request on the io scheduler, switches to the main thread and subscribes a ResultObserver built
 * with the caller's callback. Each showSuccess override forwards the parsed bean to that
 * callback's onData, and ResultObserver handles the rest. The returned Disposable belongs to the
 * caller, who disposes it to stop delivery.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.OrderInfoBean;
import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.bean.WithDrawalBean;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

public class OrderInteractor {

    /**
     * Filled by OrderInteractorMembersInjector; every method dereferences it, so none may run
     * before injection.
     */
    @Inject @Named("dwtype")
    ApiClient dwDataSource;

    @Inject
    public OrderInteractor() {
    }

    /**
     * chargeId and payType are passed unchanged to the order-creation call, and the reply is
     * parsed as an OrderInfoBean.
     */
    public Disposable loadOrderInfo(int chargeId, int payType, final Callback callback) {
        return dwDataSource.createOrder(chargeId, payType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<OrderInfoBean>(callback) {

                    @Override
                    public void showSuccess(OrderInfoBean data) {
                        callback.onData(data);
                    }
                });
    }

    public Disposable loadWithdrawal(final Callback callback) {
        // The only request here with no arguments from the caller; the reply is a WithDrawalBean.
        return dwDataSource.fetchWithdrawBalance().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<WithDrawalBean>(callback) {

                    @Override
                    public void showSuccess(WithDrawalBean data) {
                        callback.onData(data);
                    }
                });
    }

    /**
     * The trade number string is submitted as is, and a PayChargeBean comes back.
     */
    public Disposable loadPayCharge(String outTrdNum, final Callback callback)
    {
        return dwDataSource.submitPayResult(outTrdNum)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResultObserver<PayChargeBean>(callback) {

                        @Override
                        public void showSuccess(PayChargeBean data) {
                            callback.onData(data);
                        }
                    });
    }

    /**
     * Paging values are forwarded without checks, and the reply uses the same OrderInfoBean type
     * as loadOrderInfo.
     */
    public Disposable loadOrderHistory(int pageIndex, int pageSize, final Callback callback) {
        return dwDataSource.createOrderWithToken(pageIndex, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<OrderInfoBean>(callback) {

                    @Override
                    public void showSuccess(OrderInfoBean data) {
                        callback.onData(data);
                    }
                });
    }

    /**
     * Same flow as loadPayCharge, but through submitAltPayResult with the raw payResult string.
     */
    public Disposable loadPayResult(String payResult, final Callback callback)
    {
        return dwDataSource.submitAltPayResult(payResult)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResultObserver<PayChargeBean>(callback) {

                        @Override
                        public void showSuccess(PayChargeBean data) {
                            callback.onData(data);
                        }
                    });
    }

}
