/*
 * Loads bookmarks through the injected BookmarkInteractor with itself as the callback, and passes
 * the list received in onData to a BookmarkView after the base onData runs.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.BookmarkInteractor;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.ui.BookmarkView;
import com.lorderen.freereader.reading.data.PBookmark;

import java.util.List;

import javax.inject.Inject;

public class BookmarkPresenter extends BasePresenter<BookmarkView,List<PBookmark>> {

    @Inject
    BookmarkInteractor interactor;

    @Inject
    public BookmarkPresenter() {
    }

    @Override
    public void onData(List<PBookmark> data) {
        super.onData(data);
        view.showBookmarks(data);
    }

    public void loadBookmarks() {
        // Progress is shown before the request starts, and the returned subscription is tracked
        // via addDisposable.
        this.showProgress();
        this.addDisposable(interactor.loadBookmarks(this));
    }
}
