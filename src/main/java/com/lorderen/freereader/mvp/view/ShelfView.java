/*
 * Adds a showLoading and hideLoading pair and one callback taking a list of ShelfBook entries.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.mvp.view2.BaseView;

import java.util.List;

public interface ShelfView extends BaseView {

    void showLoading();

    void hideLoading();

    void showShelfBooks(List<ShelfBook> shelfBooks);
}
