/*
 * Adds two no-argument callbacks to BaseView: onReset and hideLoading.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.mvp.view2.BaseView;

public interface LoadingView extends BaseView {
    void onReset();

    void hideLoading();

}
