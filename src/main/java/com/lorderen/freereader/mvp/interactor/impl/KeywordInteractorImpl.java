package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.KeyWordResult;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.ChapterInteractor;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Looks up keywords from the dw source, falling back to the zs source.
 */
public class KeywordInteractorImpl implements ChapterInteractor {
    @Inject
    @Named("dwtype")
    ApiClient dataSource;

    @Inject
    @Named("zstype")
    ApiClient zsDataSource;

    @Inject
    public KeywordInteractorImpl() {
    }

    @Override
    public Disposable loadChapter(final String keywords, final Callback callback) {
        return dataSource.fetchCategories(keywords).subscribeOn(io.reactivex.e.a.b())
                .onErrorResumeNext(new io.reactivex.b.g<Throwable, io.reactivex.p<? extends JsonObject>>() {
                    @Override
                    public io.reactivex.p<? extends JsonObject> a(@NonNull Throwable ignored) throws Exception {
                        return zsDataSource.fetchCategories(keywords);
                    }
                })
                .observeOn(io.reactivex.e.a.b())
                .flatMap(new io.reactivex.b.g<JsonObject, io.reactivex.p<JsonObject>>() {
                    @Override
                    public io.reactivex.p<JsonObject> a(@NonNull JsonObject dw) throws Exception {
                        try{
                            // A missing "keywords" member or a non-array value throws inside the
                            // try. It is logged and treated like an empty list.
                            if(dw !=null
                                    && dw.get("keywords").getAsJsonArray().size() > 0){
                                return io.reactivex.k.just(dw);
                            }
                        }catch (Exception e){
                            Logger.logError("hugereader-", Log.getStackTraceString(e));
                        }
                        // No keywords from the dw source: ask the zs source instead
                        return zsDataSource.fetchCategories(keywords);
                    }
                })
                .observeOn(io.reactivex.e.a.b())
                .map(new io.reactivex.b.g<JsonObject, KeyWordResult>() {
                    @Override
                    public KeyWordResult a(@NonNull JsonObject keyWordResultJson) throws Exception {
                        // A parse failure here reaches showMessage, not onData.
                        return APPApplication.gsonInstance().fromJson(keyWordResultJson, KeyWordResult.class);
                    }
                }).observeOn(io.reactivex.a.b.a.a())
                .subscribe(new io.reactivex.b.f<KeyWordResult>() {
                    @Override
                    public void a(@NonNull KeyWordResult keyWordResult) throws Exception {
                        callback.onData(keyWordResult);
                    }

                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void a(@NonNull Throwable throwable) throws Exception {
                        callback.showMessage(Log.getStackTraceString(throwable));
                    }
                });
    }

}
