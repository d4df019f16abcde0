/*
 * Starts book requests and routes each result to the view by its runtime type. Every load method
 * shows progress, calls one injected interactor with the presenter itself as the last argument,
 * and passes the returned value to addDisposable, while onData sorts incoming results.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailInfo;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.mvp.interactor.BookDetailInteractor;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.CatalogInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookmarkInteractor;
import com.lorderen.freereader.mvp.presenter.BookReadContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.ui.BookDetailView;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter that starts the book requests and hands each result to the view by its type.
 */

public class BookReadPresenter extends BasePresenter<BookDetailView, Object> implements BookReadContract<BookDetailView> {

    /**
     * Filled by field injection after the factory constructs the instance, so all four are null on
     * a presenter made with plain new; they are non-private because Dagger cannot inject private
     * fields.
     */
    @Inject
    BookmarkInteractor detailInteractor;
    @Inject
    BookDetailInteractor chapterListInteractor;
    @Inject
    CatalogInteractor recommendInteractor;
    @Inject
    BookQueryInteractor contentInteractor;

    @Inject
    public BookReadPresenter() {
    }

    @Override
    public void onData(Object o) {
        // Base handling runs before dispatch. Checks stop at the first match: any List goes to
        // showBookmarks whatever its elements; a ChapterContent calls showEmpty without passing
        // the content on; other types reach no view callback.
        super.onData(o);
        if (o instanceof List) {
            view.showBookmarks((List) o);
        } else if (o instanceof BookDetailInfo) {
            view.showBookDetail((BookDetailInfo) o);
        } else if (o instanceof BookChapters) {
            view.showChapters((BookChapters) o);
        } else if(o instanceof ChapterContent){
            view.showEmpty();
        }
    }

    /**
     * bookChapter is a zero-based index and must be below chapterList's size, or get throws; with
     * 10 chapters and index 3 the request carries the fourth entry's title and link, the index 3
     * and the count 10.
     */
    public void loadChapterContent(String bookTitle, String bookId, List<BookChapters.MixTocBean.ChaptersBean> chapterList,int bookChapter){
        showProgress();
        addDisposable(contentInteractor.queryBooks(bookTitle,bookId,bookChapter,chapterList.get(bookChapter).getTitle(),chapterList.size(),
                chapterList.get(bookChapter).getLink(),this));
    }

    public void loadBookDetail(String bookId) {
        showProgress();
        addDisposable(detailInteractor.loadReadRecord(bookId, this));
    }

    public void loadChapters(String bookId) {
        showProgress();
        addDisposable(chapterListInteractor.loadDetail(bookId, this));
    }

    public void loadRecommend(String bookId) {
        showProgress();
        addDisposable(recommendInteractor.loadCatalog(bookId, this));
    }
}
