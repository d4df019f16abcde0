/*
 * Sends a charge payment request through the injected PayInteractor, passing itself as the
 * callback, and shows the result delivered to onData on a PayChargeResultView.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.mvp.interactor.impl.PayInteractor;
import com.lorderen.freereader.mvp.presenter.ExchangeContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.PayChargeResultView;

import javax.inject.Inject;

public class PayPresenter2 extends BasePresenter<PayChargeResultView, Object> implements ExchangeContract<PayChargeResultView> {

    @Inject
    PayInteractor interactor;

    @Inject
    public PayPresenter2() {
    }

    @Override
    public void onData(Object data) {
        super.onData(data);
        // data must be a PayChargeBean or null, since the cast throws ClassCastException for any
        // other type.
        view.showPayChargeResult((PayChargeBean) data);
    }

    /**
     * deviceId, chargeId and amount are passed to chargePay unchanged; amount is not validated
     * here.
     */
    public void requestPayCharge(String deviceId, String chargeId, int amount) {
        this.showProgress();
        this.addDisposable(interactor.chargePay(deviceId, chargeId, amount, this));
    }
}
