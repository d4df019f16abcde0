/*
 * Offers two lookups against the dwtype API client. loadWithId fetches book data for an int code
 * and parses it as NewRankBooks, and loadAllItems fetches a default configuration and parses it as
 * GenderRanks. Both use the same chain: the request runs on IO, Gson parses on IO with the
 * app-wide instance, and delivery happens on the main thread. The callback may be null. Failures
 * are only logged under the class's simple name, and the callback is not told about them.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.GenderRanks;
import com.lorderen.freereader.bean.NewRankBooks;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.ItemInteractor;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Named;

public class RankingInteractor implements ItemInteractor {
    /**
     * The tag comes from the class name, so renaming the class changes the log tag.
     */
    private static final String logTag = RankingInteractor.class.getSimpleName();

    @Inject @Named("dwtype") ApiClient dataSource;

    @Inject
    public RankingInteractor() {
    }

    @Override
    public Disposable loadWithId(int code, final Callback callback) {
        // code passes unchanged to fetchBookData. The callback is raw, so it receives NewRankBooks
        // without a type check.
        return dataSource.fetchBookData(code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<JsonObject, NewRankBooks>() {
                    @Override
                    public NewRankBooks apply(JsonObject jsonObject) throws Exception {
                        return APPApplication.gsonInstance().fromJson(jsonObject, NewRankBooks.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewRankBooks>() {
                    @Override
                    public void accept(NewRankBooks newRankBooks) throws Exception {
                        // A null callback just drops the parsed result. The request itself still
                        // runs.
                        if(callback != null) {
                            callback.onData(newRankBooks);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Gson parsing errors also end up here, since map runs upstream of this
                        // subscriber.
                        Logger.logError(logTag, Log.getStackTraceString(throwable));
                    }
                });
    }

    @Override
    public Disposable loadAllItems(final Callback callback) {
        // Takes no arguments. Each call issues a fresh request, because nothing is cached between
        // calls.
        return dataSource.fetchDefaultConfig()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<JsonObject, GenderRanks>() {
                    @Override
                    public GenderRanks apply(JsonObject jsonObject) throws Exception {
                        return APPApplication.gsonInstance().fromJson(jsonObject, GenderRanks.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GenderRanks>() {
                    @Override
                    public void accept(GenderRanks genderRanks) throws Exception {
                        // As in loadWithId, a null callback drops the parsed GenderRanks.
                        if(callback != null) {
                            callback.onData(genderRanks);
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
