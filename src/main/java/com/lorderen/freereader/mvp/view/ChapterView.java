/*
 * Has the same chapter-list and chapter-content callbacks as ChapterListView, with identical
 * signatures, but no bookmark callback.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.mvp.view2.BaseView;

import java.util.List;

public interface ChapterView extends BaseView {

    void showChapters(List<BookChapters.MixTocBean.ChaptersBean> chapters);

    void showChapterContent(ChapterContent chapterContent);
}
