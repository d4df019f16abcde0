/*
 * Declares one callback that passes a WithDrawalBean result to the implementing view.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.WithDrawalBean;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface WithDrawalView extends BaseView {

    void showWithDrawal(WithDrawalBean withDrawalBean);

}
