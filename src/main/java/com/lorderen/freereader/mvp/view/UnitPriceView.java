/*
 * Takes a UnitPriceBookCurrencyList and a NotAdCount; the second callback shares its signature
 * with NoAdView and NoAdCountView.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.bean.UnitPriceBookCurrencyList;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface UnitPriceView extends BaseView {

    void showUnitPriceList(UnitPriceBookCurrencyList unitPriceBookCurrencyList);

    void showNotAdCount(NotAdCount notAdCount);
}
