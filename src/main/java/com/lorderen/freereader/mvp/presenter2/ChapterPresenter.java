/*
 * Loads a book's chapter list or one chapter's text for a ChapterView. Both load methods call
 * showProgress, start a request on an injected interactor with this presenter as the callback, and
 * register the disposable. onData then routes the result by its type.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.RankingInteractor;
import com.lorderen.freereader.mvp.presenter.WebContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.ChapterView;

import javax.inject.Inject;

public class ChapterPresenter extends BasePresenter<ChapterView, Object> implements WebContract<ChapterView> {
    @Inject
    RankingInteractor bookInteractor;
    @Inject
    BookQueryInteractor chapterContentInteractor;

    @Inject
    public ChapterPresenter() {
    }

    @Override
    public void onData(Object o) {
        super.onData(o);
        // Only ChapterContent is tested. Every other result is cast to BookChapters, so a value of
        // any other type throws ClassCastException.
        if (o instanceof ChapterContent) {
            view.showChapterContent((ChapterContent) o);
        } else {
            view.showChapters(((BookChapters) o).getMixToc().getChapters());
        }
    }

    public void loadChapterContent(String bookId, String sourceId, int channel, String sourceName, int lastChapterIndex, String token) {
        showProgress();
        addDisposable(chapterContentInteractor.queryBooks(bookId, sourceId, channel, sourceName, lastChapterIndex, token, this));
    }

    /**
     * The chapter list comes from bookInteractor.loadRanking with the book id, not from the
     * content interactor.
     */
    public void loadChapters(String id) {
        showProgress();
        addDisposable(bookInteractor.loadRanking(id, this));
    }
}
