/*
 * Saves one shelf book for a user through the injected API client and reports success to the
 * callback on the main thread.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.bean.ShelfBookList;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.ShelfBookInteractor;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ShelfInteractorImpl implements ShelfBookInteractor {
    @Inject
    @Named("dwtype")
    ApiClient dataSource;

    @Inject
    public ShelfInteractorImpl() {
    }

    /**
     * Wraps the single book in a one-element list inside a ShelfBookList, because saveShelf takes
     * that list form. The request runs on an io thread, and the Disposable lets the caller cancel
     * it. The callback must not be null.
     */
    @Override
    public Disposable updateShelfBook(String userId, ShelfBook shelfBook, final Callback callback) {
        List<ShelfBook> list = new ArrayList<>();
        list.add(shelfBook);
        ShelfBookList shelfBookList = new ShelfBookList();
        shelfBookList.setShelfBooks(list);
        return dataSource.saveShelf(userId, shelfBookList).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Object>(callback) {
                    @Override
                    public void showSuccess(Object o) {
                        // The server reply is ignored. On success the callback always gets the
                        // fixed string "addSucc" instead of the reply.
                        callback.onData((Object) "addSucc");
                    }
                });
    }
}
