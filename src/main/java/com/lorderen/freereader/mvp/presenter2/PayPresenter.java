/*
 * Starts payment and order requests through the injected OrderInteractor and shows the results on
 * a PayOrderView. Each load method shows progress, passes this presenter as the callback, and
 * hands the returned subscription to addDisposable. Results come back through onData, which picks
 * the view method by the result's runtime type.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.OrderInfoBean;
import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.bean.WithDrawalBean;
import com.lorderen.freereader.mvp.interactor.impl.OrderInteractor;
import com.lorderen.freereader.mvp.presenter.VipContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.PayOrderView;

import javax.inject.Inject;

public class PayPresenter extends BasePresenter<PayOrderView,Object> implements VipContract<PayOrderView> {

    @Inject
    OrderInteractor payInteractor;

    @Inject
    public PayPresenter() {
    }

    public void loadPayCharge(String account) {
        showProgress();
        addDisposable(payInteractor.loadPayCharge(account,this));
    }

    public void loadPayResult(String orderNum) {
        showProgress();
        addDisposable(payInteractor.loadPayResult(orderNum,this));
    }

    public void loadPayHistory() {
        showProgress();
        // loadPayHistory calls the interactor's loadWithdrawal. loadWithdrawals, below, calls
        // loadOrderHistory with the page and size.
        addDisposable(payInteractor.loadWithdrawal(this));
    }

    public void loadOrderInfo(int amount, int payType) {
        showProgress();
        addDisposable(payInteractor.loadOrderInfo(amount,payType,this));
    }

    public void loadWithdrawals(int page, int size) {
        showProgress();
        addDisposable(payInteractor.loadOrderHistory(page,size,this));
    }

    @Override
    public void onData(Object o) {
        // The base handling runs for every result. A result that is none of the three checked
        // types, or is null, reaches no view method.
        super.onData(o);
        if (o instanceof PayChargeBean) {
            view.showPayCharge((PayChargeBean) o);
        } else if (o instanceof WithDrawalBean) {
            view.showWithDrawal((WithDrawalBean) o);
        } else if (o instanceof OrderInfoBean) {
            view.showOrderInfo((OrderInfoBean) o);
        }
    }
}
