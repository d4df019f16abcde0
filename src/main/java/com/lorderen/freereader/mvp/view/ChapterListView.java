/*
 * Takes chapter entries as the ChaptersBean type nested in BookChapters.MixTocBean, bookmarks as
 * PBookmark objects, and one ChapterContent, each through a separate callback on top of BaseView.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.mvp.view2.BaseView;
import com.lorderen.freereader.reading.data.PBookmark;

import java.util.List;

public interface ChapterListView extends BaseView {

    void showChapters(List<BookChapters.MixTocBean.ChaptersBean> chapters);

    void showBookmarks(List<PBookmark> marker);

    void showChapterContent(ChapterContent chapterContent);

}
