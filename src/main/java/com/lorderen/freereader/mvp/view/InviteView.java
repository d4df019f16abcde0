/*
 * Declares one callback that passes an InviteInfo result to the implementing view.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.InviteInfo;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface InviteView extends BaseView {

    void showInviteInfo(InviteInfo inviteInfo);

}
