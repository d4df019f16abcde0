package com.lorderen.freereader.widget.indicator;

import android.support.v4.view.ViewPager;

/**
 * Marker type for indicators that receive a ViewPager's page-change callbacks.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

}
