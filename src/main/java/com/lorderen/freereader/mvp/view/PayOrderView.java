/*
 * Takes order info, a charge and a withdrawal result; showPayCharge and showWithDrawal match the
 * signatures in PayChargeView and WithDrawalView, so one class can satisfy all three.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.OrderInfoBean;
import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.bean.WithDrawalBean;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface PayOrderView extends BaseView {

    void showOrderInfo(OrderInfoBean orderInfoBean);

    void showPayCharge(PayChargeBean payChargeBean);

    void showWithDrawal(WithDrawalBean withDrawalBean);

}
