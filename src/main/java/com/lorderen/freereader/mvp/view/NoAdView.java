/*
 * Takes a NoAdInfo and a NotAdCount; showNotAdCount has the same signature as in NoAdCountView and
 * UnitPriceView.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.NoAdInfo;
import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface NoAdView extends BaseView {
    void showNoAdInfo(NoAdInfo noAdInfo);

    void showNotAdCount(NotAdCount notAdCount);
}
