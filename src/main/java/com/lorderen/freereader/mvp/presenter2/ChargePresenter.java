/*
 * Loads charge options through the injected ChargeInteractor, either for a device id or as the VIP
 * set. Both loads use this presenter as the callback, so their results share onData, which routes
 * each one to a view method by its runtime type.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.bean.VIPChargeBeans;
import com.lorderen.freereader.mvp.interactor.impl.ChargeInteractor;
import com.lorderen.freereader.mvp.presenter.ReaderContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.PayChargeView;

import javax.inject.Inject;

public class ChargePresenter extends BasePresenter<PayChargeView, Object> implements ReaderContract<PayChargeView> {

    @Inject
    ChargeInteractor interactor;

    @Inject
    public ChargePresenter() {
    }

    @Override
    public void onData(Object data) {
        super.onData(data);
        // A PayChargeBean goes to showPayCharge and a VIPChargeBeans to showVipCharge. Null or any
        // other type reaches only super.onData, and the view is not called.
        if (data instanceof PayChargeBean) {
            view.showPayCharge((PayChargeBean) data);
        } else if (data instanceof VIPChargeBeans) {
            view.showVipCharge((VIPChargeBeans) data);
        }
    }

    /**
     * deviceId is passed to loadPayCharge unchanged, after progress is shown.
     */
    public void loadCharges(String deviceId) {
        this.showProgress();
        this.addDisposable(interactor.loadPayCharge(deviceId, this));
    }

    public void loadDefaultCharges() {
        this.showProgress();
        // This takes no argument and asks the interactor for VIP charges.
        this.addDisposable(interactor.loadVipCharges(this));
    }

}
