/*
 * Declares one callback that passes a list of BookCurrencyRecordItem entries to the implementing
 * view.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.BookCurrencyRecordItem;
import com.lorderen.freereader.mvp.view2.BaseView;

import java.util.List;

public interface BookCurrencyRecordView extends BaseView {

    void showCurrencyRecords(List<BookCurrencyRecordItem> items);

}
