/*
 * Adds only onReset to BaseView, and that method takes no arguments.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.mvp.view2.BaseView;

public interface ErrorNoticeView extends BaseView {

    void onReset();

}
