/*
 * Drives a chapter screen that can show a chapter list, one chapter's text or bookmarks. Each load
 * method calls showProgress, starts one request on an injected interactor with this presenter as
 * the callback, and registers the returned disposable through addDisposable. Results from all
 * three requests end in onData, which picks the ChapterListView method by the runtime type of the
 * value. The interactor fields must be filled by injection before any load method runs.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.RankingInteractor;
import com.lorderen.freereader.mvp.interactor.ReadRecordInteractor;
import com.lorderen.freereader.mvp.presenter.SearchResultContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.ChapterListView;

import java.util.List;

import javax.inject.Inject;

public class BookChaptersPresenter extends BasePresenter<ChapterListView, Object> implements SearchResultContract<ChapterListView> {
    @Inject
    RankingInteractor bookInteractor;
    @Inject
    ReadRecordInteractor chapterListInteractor;
    @Inject
    BookQueryInteractor chapterContentInteractor;
    @Inject
    public BookChaptersPresenter(){}

    @Override
    public void onData(Object o) {
        super.onData(o);
        // The order of the type tests matters: BookChapters yields the chapter list from its mix
        // table of contents, and ChapterContent goes to the content view. Any other value is cast
        // to a raw List and shown as bookmarks, so a result of another type throws
        // ClassCastException here.
        if (o instanceof BookChapters){
            view.showChapters(((BookChapters) o).getMixToc().getChapters());
        }else if (o instanceof ChapterContent){
            view.showChapterContent((ChapterContent) o);
        }else{
            view.showBookmarks((List)o);
        }
    }

    public void loadChapterContent(String bookId,String sourceId,int channel,String sourceName,int lastChapterIndex,String token){
        showProgress();
        addDisposable(chapterContentInteractor.queryBooks(bookId,sourceId,channel,sourceName,lastChapterIndex,token,this));
    }
    public void loadBook(String id){
        showProgress();
        addDisposable(bookInteractor.loadRanking(id,this));
    }
    /**
     * The chapter list is requested from chapterListInteractor.loadReadRecord with the book id.
     */
    public void loadChapters(String id){
        showProgress();
        addDisposable(chapterListInteractor.loadReadRecord(id,this));
    }

}
