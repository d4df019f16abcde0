/*
 * Takes registration info and an AccountUser as objects, and an error code and a countdown as bare
 * int values, each through its own callback.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.bean.RegisterInfo;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface RegisterView extends BaseView {

    void showRegisterInfo(RegisterInfo registerInfo);

    void showErrorCode(int errorCode);

    void showCountdown(int countdown);

    void showAccountUser(AccountUser accountUser);
}
