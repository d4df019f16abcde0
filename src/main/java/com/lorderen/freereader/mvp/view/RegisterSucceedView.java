/*
 * Receives a RegisterSucceedEvent from the eventbus package, plus the no-argument onReset
 * callback.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.mvp.view2.BaseView;
import com.lorderen.freereader.mvp.eventbus.RegisterSucceedEvent;

public interface RegisterSucceedView extends BaseView {

    void showRegisterSucceed(RegisterSucceedEvent event);

    void onReset();

}
