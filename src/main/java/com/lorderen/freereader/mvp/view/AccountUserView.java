/*
 * Declares one callback that hands an AccountUser to an implementing view.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface AccountUserView extends BaseView {

    void showAccountUser(AccountUser accountUser);

}
