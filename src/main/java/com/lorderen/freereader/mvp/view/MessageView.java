/*
 * Declares one callback that hands a Message to the implementing view.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.Message;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface MessageView extends BaseView {

    void showMessage(Message message);
}
