/*
 * Declares only onReset, with the same no-argument signature as ErrorNoticeView.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.mvp.view2.BaseView;

public interface ErrorView extends BaseView {
    void onReset();
}
