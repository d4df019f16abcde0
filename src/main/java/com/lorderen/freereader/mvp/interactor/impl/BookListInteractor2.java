/*
 * Fetches book lists, parses each reply into BookList with the app's Gson instance and delivers it
 * on the main thread. Each of the three methods builds one chain: request on Schedulers.io(), a
 * single fallback request on error, parsing on io, then the callback on the main thread. Unlike
 * the other interactors here, a null callback is tolerated, and failures are only logged under
 * tag, never reported to the caller. The returned Disposable is the caller's handle to cancel
 * delivery.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookList;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.BookInfoInteractor;
import com.google.gson.JsonObject;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 书单接口实现类
 */

public class BookListInteractor2 implements BookInfoInteractor<BookList> {

    /**
     * Log tag shared by all three error consumers; it is the simple class name,
     * "BookListInteractor2".
     */
    private static final String tag = BookListInteractor2.class.getSimpleName();

    /**
     * Primary client for loadBookInfo only.
     */
    @Inject
    @Named("dwtype")
    ApiClient dwSource;

    /**
     * Fallback for loadBookInfo and the only client used by loadBookList and searchPage.
     */
    @Inject
    @Named("zstype")
    ApiClient zsSource;

    /**
     * Empty so Dagger can build the instance; both clients are set later by
     * BookListInteractorMembersInjector2.
     */
    @Inject
    public BookListInteractor2() {

    }

    /**
     * Requests dwSource.fetchBookRanking(bookId) and, on any error, switches once to
     * zsSource.fetchBookRanking with the same id. An error from the fallback goes to the logging
     * consumer.
     */
    @Override
    public Disposable loadBookInfo(final String bookId, final Callback<BookList> callback) {

        Disposable disposed = dwSource.fetchBookRanking(bookId)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends JsonObject>>() {
                    @Override
                    public ObservableSource<? extends JsonObject> apply(Throwable throwable) throws Exception {
                        return zsSource.fetchBookRanking(bookId);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<JsonObject, BookList>() {
                    @Override
                    public BookList apply(JsonObject jsonObject) throws Exception {
                        return APPApplication.gsonInstance().fromJson(jsonObject, BookList.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BookList>() {
                    @Override
                    public void accept(BookList bookList) throws Exception {
                        // Skipping a null callback lets callers start a request whose result they
                        // do not need.
                        if (callback != null) {
                            callback.onData(bookList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors end here with a log line only; the callback gets neither onData
                        // nor a message, so the caller sees no response.
                        Logger.logError(tag, Log.getStackTraceString(throwable));
                    }
                });

        return disposed;
    }

    /**
     * Passes all six query values unchanged to zsSource.fetchBookPage. start and limit go through
     * as given, with no range check here.
     */
    @Override
    public Disposable loadBookList(final String gender, final String type, final String major, final String minor, final int start, final int limit, final Callback<BookList> callback) {

        Disposable disposed = zsSource.fetchBookPage(gender, type, major, minor, start, limit)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends JsonObject>>() {
                    @Override
                    public ObservableSource<? extends JsonObject> apply(Throwable throwable) throws Exception {
                        // On error, the same request is made once more on the same client with the
                        // same six arguments. A second failure is only logged.
                        return zsSource.fetchBookPage(gender, type, major, minor, start, limit);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<JsonObject, BookList>() {
                    @Override
                    public BookList apply(JsonObject jsonObject) throws Exception {
                        return APPApplication.gsonInstance().fromJson(jsonObject, BookList.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BookList>() {
                    @Override
                    public void accept(BookList bookList) throws Exception {
                        if (callback != null) {
                            callback.onData(bookList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError(tag, Log.getStackTraceString(throwable));
                    }
                });

        return disposed;
    }

    /**
     * Runs zsSource.fetchBookDetail(bookId, start, limit), repeats it once on error, and parses
     * the reply into BookList like the other two methods.
     */
    @Override
    public Disposable searchPage(final String bookId, final int start, final int limit, final Callback<BookList> callback) {

        Disposable disposed = zsSource.fetchBookDetail(bookId, start, limit)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends JsonObject>>() {
                    @Override
                    public ObservableSource<? extends JsonObject> apply(Throwable throwable) throws Exception {
                        // This retry goes to zsSource again with identical arguments, so it is a
                        // single repeat of the same call.
                        return zsSource.fetchBookDetail(bookId, start, limit);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<JsonObject, BookList>() {
                    @Override
                    public BookList apply(JsonObject jsonObject) throws Exception {
                        return APPApplication.gsonInstance().fromJson(jsonObject, BookList.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BookList>() {
                    @Override
                    public void accept(BookList bookList) throws Exception {
                        if (callback != null) {
                            callback.onData(bookList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError(tag, Log.getStackTraceString(throwable));
                    }
                });

        // Each call returns its own subscription; nothing here tracks or cancels earlier ones.
        return disposed;
    }
}
