/*
 * Loads book lists and book details through the injected BookInfoInteractor, passing itself as the
 * callback, and shows each BookList that reaches onData in a BookListView. Each load calls
 * showProgress first, then registers the interactor's returned subscription through addDisposable.
 */
package com.lorderen.freereader.mvp.presenter2;

import android.text.TextUtils;

import com.lorderen.freereader.bean.BookList;
import com.lorderen.freereader.mvp.interactor.BookInfoInteractor;
import com.lorderen.freereader.mvp.presenter.DownloadContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.BookListView;

import javax.inject.Inject;

public class BookListPresenter2 extends BasePresenter<BookListView, BookList> implements DownloadContract<BookListView> {

    @Inject
    BookInfoInteractor interactor;

    @Inject
    public BookListPresenter2() {
    }

    @Override
    public void onData(BookList data) {
        // The base onData runs before the view is updated.
        super.onData(data);
        view.showBookList(data);
    }

    /**
     * type must not be null, because equals is called on it. With type "other", name "war" and
     * kind "", the search term is "war". With kind "poetry", it is "poetry". In both cases
     * provider is ignored.
     */
    public void loadBookList(String type, String provider,
                             String name, String kind, int page, int length) {
        this.showProgress();
        if (type.equals("other")) {
            // "other" lists are searched by kind, or by name when no kind is given
            name = TextUtils.isEmpty(kind) ? name : kind;
            this.addDisposable(interactor.searchPage(name, page, length, this));
        } else {
            // Any other type passes all six arguments to loadBookList unchanged.
            this.addDisposable(interactor.loadBookList(type, provider, name, kind, page, length, this));
        }
    }

    /**
     * body goes to loadBookInfo as is, with this presenter again as the callback.
     */
    public void loadBooks(String body) {
        this.showProgress();
        this.addDisposable(interactor.loadBookInfo(body, this));
    }
}
