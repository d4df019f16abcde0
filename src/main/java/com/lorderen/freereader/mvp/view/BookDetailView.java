/*
 * Receives four kinds of book result (detail, chapters, recommendations and exact-search info),
 * each through its own callback, plus a separate showProgress2 and hideProgress2 pair.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailInfo;
import com.lorderen.freereader.bean.BookRecommendInfo;
import com.lorderen.freereader.bean.SearchAccurateInfo;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface BookDetailView extends BaseView {

    void showBookDetail(BookDetailInfo bookDetailInfo);

    void showBookChapters(BookChapters bookChapters);

    void showBookRecommend(BookRecommendInfo bookRecommendInfo);

    void showSearchAccurate(SearchAccurateInfo searchAccurateInfo);

    void showProgress2();

    void hideProgress2();

}
