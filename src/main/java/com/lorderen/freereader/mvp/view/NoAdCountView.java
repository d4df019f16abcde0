/*
 * Offers a NotAdCount object, a bare int count and onReset, each as a separate callback.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface NoAdCountView extends BaseView {
    void showNotAdCount(NotAdCount notAdCount);
    void showCount(int noAdCount);
    void onReset();
}
