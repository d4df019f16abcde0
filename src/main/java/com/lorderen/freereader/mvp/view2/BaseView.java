/*
 * View callbacks: show or hide progress, display a message string, and go to sign-in.
 */
package com.lorderen.freereader.mvp.view2;

public interface BaseView {

    void showProgress();

    void hideProgress();

    void showMsg(String msg);

    void gotoSignIn();

}
