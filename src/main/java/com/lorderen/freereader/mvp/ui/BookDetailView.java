/*
 * Contract a book-detail screen fulfils so a presenter can push it the book's details, its chapter
 * list, its bookmarks, or an empty state, on top of BaseView's shared callbacks.
 */
package com.lorderen.freereader.mvp.ui;

import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailInfo;
import com.lorderen.freereader.mvp.view2.BaseView;
import com.lorderen.freereader.reading.data.PBookmark;

import java.util.List;

public interface BookDetailView extends BaseView {

    void showBookDetail(BookDetailInfo bookDetailInfo);

    void showChapters(BookChapters chaptersResp);

    void showBookmarks(List<PBookmark> bookmarks);

    void showEmpty();
}
