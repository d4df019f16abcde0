/*
 * Receives interactor results and UI signals, with the data type set by D.
 */
package com.lorderen.freereader.mvp.callback;

public interface Callback<D> {
    void onData(D data);


    void showMessage(String msg);

    void gotoSignIn();
    void hideProgress();
}
