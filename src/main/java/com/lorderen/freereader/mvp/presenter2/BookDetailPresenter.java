/*
 * Starts book detail, recommendation, chapter, content and shelf requests through six injected
 * interactors and routes every result delivered to onData to the view by its runtime class. Each
 * load method shows progress, starts one interactor call with this presenter as callback, and
 * registers the returned subscription so detachView cancels it. The presenter holds no state of
 * its own beyond the view and its subscriptions.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailInfo;
import com.lorderen.freereader.bean.BookRecommendInfo;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.bean.SearchAccurateInfo;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.mvp.interactor.BookDetailInteractor;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.CatalogInteractor;
import com.lorderen.freereader.mvp.interactor.SearchInteractor;
import com.lorderen.freereader.mvp.interactor.SettingInteractor;
import com.lorderen.freereader.mvp.interactor.ShelfBookInteractor;
import com.lorderen.freereader.mvp.presenter.BookDetailContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.BookDetailView;

import java.util.List;

import javax.inject.Inject;

public class BookDetailPresenter extends BasePresenter<BookDetailView,Object> implements BookDetailContract<BookDetailView> {
    @Inject
    BookDetailInteractor bookInteractor;
    @Inject
    SettingInteractor recommendInteractor;
    @Inject
    SearchInteractor searchInteractor;
    @Inject
    CatalogInteractor chapterInteractor;
    @Inject
    BookQueryInteractor shelfInteractor;
    @Inject
    ShelfBookInteractor contentInteractor;
    @Inject
    public BookDetailPresenter(){

    }

    /**
     * Type checks run in order and the first match wins. instanceof is false for null, so a null
     * result falls through every branch and does nothing, and the data != null tests never change
     * the outcome.
     */
    @Override
    public void onData(Object data) {
        super.onData(data);
        if (data instanceof BookDetailInfo) {
            if (view != null && data != null) {
                view.showBookDetail((BookDetailInfo) data);
            }
        } else if (data instanceof BookRecommendInfo) {
            if (view != null && data != null) {
                view.showBookRecommend((BookRecommendInfo) data);
            }
        } else if (data instanceof SearchAccurateInfo) {
            if (view != null && data != null) {
                view.showSearchAccurate((SearchAccurateInfo) data);
            }
        } else if (data instanceof BookChapters) {
            if (view != null && data != null) {
                view.showBookChapters((BookChapters) data);
            }
        } else if (data instanceof ChapterContent) {
            // A ChapterContent result does not reach the view; it only triggers showProgress2.
            if (view != null && data != null) {
                view.showProgress2();
            }
        }else if(data instanceof String &&  data.equals("addSucc")){
            view.hideProgress2();
        }
    }

    /**
     * bookId, newest and oldest pass unchanged to searchInteractor.search, and the result returns
     * through onData.
     */
    public void loadBookChapters(String bookId, int newest, int oldest) {

        showProgress();
        addDisposable(searchInteractor.search(bookId,newest,oldest,this));

    }

    public void addToShelf(String s, ShelfBook shelfBook) {
        showProgress();
        addDisposable(contentInteractor.updateShelfBook(s,shelfBook,this));
    }

    /**
     * Sends the title and link of the chapter at currentChapter plus the list size. currentChapter
     * must be a valid index, else get throws IndexOutOfBoundsException; with 10 chapters and
     * currentChapter 3, element 3's title and link go out with total 10.
     */
    public void loadChapterContent(String s, String bookId, List<BookChapters.MixTocBean.ChaptersBean> chaptersBeans, int currentChapter) {
        showProgress();
        addDisposable(shelfInteractor.queryBooks(s, bookId, currentChapter, chaptersBeans.get(currentChapter).getTitle(), chaptersBeans.size(), chaptersBeans.get(currentChapter).getLink(),this));
    }

    public void loadDetail(String id) {
        showProgress();
        addDisposable(bookInteractor.loadDetail(id,this));
    }

    public void loadRecommend(String id) {
        showProgress();
        addDisposable(recommendInteractor.loadSetting(id,this));
    }

    public void loadSearchAccurate(String s) {
        showProgress();
        addDisposable(chapterInteractor.loadCatalog(s,this));
    }
}
