/*
 * Declares one callback that passes a PayChargeBean result to the implementing view.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface PayChargeResultView extends BaseView {

    void showPayChargeResult(PayChargeBean payChargeBean);

}
