/*
 * Declares one callback that passes a NewSpecialBook result to the implementing view.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.NewSpecialBook;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface NewSpecialBookView extends BaseView {

    void showNewSpecialBook(NewSpecialBook newSpecialBook);

}
