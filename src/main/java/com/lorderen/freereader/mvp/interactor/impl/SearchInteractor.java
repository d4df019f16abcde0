/*
 * Serves two search calls against the primary ApiClient, both running on the io scheduler and
 * delivering on the main thread. loadCount fetches a search prompt for an id and lets a plain
 * ResultObserver deliver it. loadPagedResult fetches one page of results for a key and parses it
 * into a SearchResult with the shared Gson instance before handing it to the callback.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.SearchResult;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.CountPagedInteractor;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Named;

public class SearchInteractor
        implements CountPagedInteractor {

    @Inject
    @Named("dwtype")
    ApiClient dwDataSource;

    @Inject
    @Named("zstype")
    ApiClient zsDataSource;

    @Inject
    public SearchInteractor() {
        super();
    }

    @Override
    public Disposable loadCount(int bookUid, final Callback callback) {
        // No override of ResultObserver here, so the observer built from the callback alone
        // decides what reaches it; the diamond lets the compiler infer its type from the request.
        return dwDataSource.fetchSearchPrompt(bookUid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<>(callback));
    }

    @Override
    public Disposable loadPagedResult(final String key, final int page, final int pageSize, final Callback callback) {
        // With no observeOn before map, Gson parsing runs on the thread that emits the response
        // rather than after a separate io hop.
        return dwDataSource.fetchChapterJson(key, page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<JsonObject, SearchResult>() {
                    @Override
                    public SearchResult apply(@NonNull JsonObject jsonObject) throws Exception {
                        SearchResult searchResult = APPApplication.gsonInstance()
                                .fromJson(jsonObject, SearchResult.class);
                        return searchResult;

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchResult>() {
                    @Override
                    public void accept(@NonNull SearchResult searchResult) throws Exception {

                        // Delivered on the main thread because of the observeOn above.
                        callback.onData(searchResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        // Errors, including Gson parse failures in map, reach the callback as full
                        // stack trace text.
                        callback.showMessage(Log.getStackTraceString(throwable));
                    }
                });
    }
}
