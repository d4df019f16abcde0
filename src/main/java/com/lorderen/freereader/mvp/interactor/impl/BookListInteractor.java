/*
 * Requests a page of book data from the dwtype API client and converts the JSON reply into a
 * BookList with the app-wide Gson instance. The result is delivered on the Android main thread.
 * The network call and the parsing both run on IO threads, so the main thread only receives the
 * finished object. Errors, including Gson failures, go to the logger only, and the callback gets
 * nothing on failure.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookList;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.PagedInteractor;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Named;

public class BookListInteractor implements PagedInteractor<BookList> {
    private static final String logTag = BookListInteractor.class.getSimpleName();

    @Inject @Named("dwtype")
    ApiClient dataSource;

    @Inject
    public BookListInteractor() {
    }

    @Override
    public Disposable loadPagedList(String key, int page, int num, final Callback<BookList> callback) {
        // key, page and num pass straight to fetchBookDetail. No paging arithmetic happens here.
        return dataSource.fetchBookDetail(key, page, num)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<JsonObject, BookList>() {
                    @Override
                    public BookList apply(JsonObject jsonObject) throws Exception {
                        // Runs after the second observeOn, so parsing stays off the main thread.
                        return APPApplication.gsonInstance().fromJson(jsonObject, BookList.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BookList>() {
                    @Override
                    public void accept(BookList bookList) throws Exception {
                        // A null callback is tolerated: the request still runs, and the parsed
                        // list is dropped.
                        if(callback != null) {
                            callback.onData(bookList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError(logTag, Log.getStackTraceString(throwable));
                    }
                });
    }

}
