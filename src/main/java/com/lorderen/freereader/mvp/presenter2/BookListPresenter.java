/*
 * Requests one page of BookList through the injected PagedInteractor, passing itself as the
 * callback, and forwards the delivered list to the view.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.BookList;
import com.lorderen.freereader.mvp.interactor.PagedInteractor;
import com.lorderen.freereader.mvp.presenter.TicketContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.BookListView;

import javax.inject.Inject;

public class BookListPresenter extends BasePresenter<BookListView,BookList> implements TicketContract<BookListView> {

    @Inject
    PagedInteractor bookListInteractor;

    @Inject
    public BookListPresenter() {
    }

    public void loadBookList(String voiceType, int page, int size) {
        // Progress is shown before the request starts. The list is shown later, when onData has
        // run the base handling.
        showProgress();
        addDisposable(bookListInteractor.loadPagedList(voiceType,page,size,this));
    }

    @Override
    public void onData(BookList pagedList) {
        super.onData(pagedList);
        view.showBookList(pagedList);
    }
}
