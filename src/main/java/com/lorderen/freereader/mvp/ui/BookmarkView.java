/*
 * Contract through which a presenter hands a bookmark list to a screen, on top of BaseView's
 * shared callbacks.
 */
package com.lorderen.freereader.mvp.ui;

import com.lorderen.freereader.mvp.view2.BaseView;
import com.lorderen.freereader.reading.data.PBookmark;

import java.util.List;

public interface BookmarkView extends BaseView {

    void showBookmarks(List<PBookmark> bookmarks);

}
