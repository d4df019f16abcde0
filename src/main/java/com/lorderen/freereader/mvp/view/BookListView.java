/*
 * Declares one callback that hands a whole BookList to the implementing view.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.BookList;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface BookListView extends BaseView {

    void showBookList(BookList bookList);

}
