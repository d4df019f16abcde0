/*
 * Takes an AccountUser, plus the no-argument onReset and hideLoading callbacks, on top of
 * BaseView.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface UserView extends BaseView {

    void showAccountUser(AccountUser accountUser);

    void onReset();

    void hideLoading();
}
