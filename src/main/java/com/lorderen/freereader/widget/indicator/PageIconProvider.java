package com.lorderen.freereader.widget.indicator;

/**
 * Lets a pager adapter supply each page's tab icon resource id.
 */
public interface PageIconProvider {

    public int getTabWidth(int position);
}
