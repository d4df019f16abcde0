/*
 * Declares one callback taking a list of the BooksBean type nested in RankBooks.RankingBean.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.RankBooks;
import com.lorderen.freereader.mvp.view2.BaseView;

import java.util.List;

public interface RankBooksView extends BaseView {

    void showRankBooks(List<RankBooks.RankingBean.BooksBean> list);
}
