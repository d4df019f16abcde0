/*
 * Fetches one page of books for a key and delivers the parsed list to the callback on the main
 * thread. The request goes to the primary ApiClient on the io scheduler. Its response, or the
 * fallback's, must pass a non-empty check on "books" and is then parsed with the shared Gson
 * instance into TagsBooks, of which only the books list is passed on.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.TagsBooks;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.PageResultInteractor;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads books for a tag, falling back to the "zstype" source when the
 * "dwtype" source fails or returns no books.
 */

public class TagsBooksInteractor
        implements PageResultInteractor<List<TagsBooks.BooksBean>> {
    @Inject
    @Named("dwtype")
    ApiClient dwDataSource;

    /**
     * Used both for the error fallback and for the empty-page fallback, always with the same key,
     * page and pageSize.
     */
    @Inject
    @Named("zstype")
    ApiClient zsDataSource;

    @Inject
    public TagsBooksInteractor() {
        super();
    }

    @Override
    public Disposable loadPageResult(final String key, final int page, final int pageSize, final Callback<List<TagsBooks.BooksBean>> callback) {
        return dwDataSource.fetchBookDetail(key, page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, io.reactivex.ObservableSource<? extends JsonObject>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends JsonObject> apply(@NonNull Throwable throwable) throws Exception {
                        // Replaces the failed primary stream; if this call also fails, the error
                        // ends at the Throwable consumer.
                        return zsDataSource.fetchBookDetail(key, page, pageSize);
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<JsonObject, io.reactivex.ObservableSource<JsonObject>>() {
                    @Override
                    public io.reactivex.ObservableSource<JsonObject> apply(@NonNull JsonObject jsonObject) throws Exception {
                        // Unlike BookRecommendInteractor there is no try here. A missing "books"
                        // key makes get return null and getAsJsonArray throw, which ends the chain
                        // with an error instead of falling back. An empty array does fall back.
                        if (jsonObject.get("books").getAsJsonArray().size() > 0) {
                            return io.reactivex.Observable.just(jsonObject);
                        }
                        return zsDataSource.fetchBookDetail(key, page, pageSize);
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<JsonObject, List<TagsBooks.BooksBean>>() {
                    @Override
                    public List<TagsBooks.BooksBean> apply(@NonNull JsonObject jsonObject) throws Exception {
                        TagsBooks searchResult = APPApplication.gsonInstance()
                                .fromJson(jsonObject, TagsBooks.class);
                        // Logs the parsed object's toString at error level on every successful
                        // page.
                        Logger.logError("hugereader-", searchResult.toString());
                        // Only the books list leaves this step; if Gson leaves it null, RxJava's
                        // map rejects the null and the error consumer runs.
                        return searchResult.getBooks();

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TagsBooks.BooksBean>>() {
                    @Override
                    public void accept(@NonNull List<TagsBooks.BooksBean> booksBeans) throws Exception {


                        // Runs on the main thread, after every io step above has finished.
                        callback.onData(booksBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        // Failures reach the callback as stack trace text, not as an empty list.
                        callback.showMessage(Log.getStackTraceString(throwable));
                    }
                });
    }
}
