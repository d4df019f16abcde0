/*
 * Takes a single PayChargeBean and a VIPChargeBeans result, each through its own callback on top
 * of BaseView.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.bean.VIPChargeBeans;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface PayChargeView extends BaseView {

    void showPayCharge(PayChargeBean payChargeBean);

    void showVipCharge(VIPChargeBeans vipChargeBeans);

}
