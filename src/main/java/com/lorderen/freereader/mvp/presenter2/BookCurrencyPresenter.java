/*
 * Loads one page of book currency records for a token from the injected ApiClient and shows them
 * in a BookCurrencyRecordView. The request runs on the io scheduler, results arrive on the main
 * thread, and the subscriber is registered through addDisposable.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.BookCurrencyRecord;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.BookCurrencyRecordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class BookCurrencyPresenter extends BasePresenter<BookCurrencyRecordView, BookCurrencyRecord> {

    @Inject
    @Named("dwtype")
    ApiClient dataService;

    @Inject
    public BookCurrencyPresenter() {
    }

    /**
     * token and page are forwarded to fetchCurrencyRecords unchanged; this code does no paging
     * bookkeeping.
     */
    public void loadBookCurrencyRecord(String token, int page) {
        addDisposable(dataService.fetchCurrencyRecords(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<BookCurrencyRecord>(this) {
                    @Override
                    public void showSuccess(BookCurrencyRecord t) {
                        super.showSuccess(t);
                        // Only the value of getDetails() reaches the view, not the whole record,
                        // and it is sent after the base showSuccess.
                        view.showCurrencyRecords(t.getDetails());
                    }
                }));
    }
}
