/*
 * Holds the recommendation and exact-search callbacks with the same signatures as in
 * BookDetailView, without the detail, chapter or progress ones.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.BookRecommendInfo;
import com.lorderen.freereader.bean.SearchAccurateInfo;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface RecommendSearchView extends BaseView {

    void showBookRecommend(BookRecommendInfo bookRecommendInfo);

    void showSearchAccurate(SearchAccurateInfo searchAccurateInfo);
}
