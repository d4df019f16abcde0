/*
 * Looks up keyword data for a search string using two sources. The dw client is asked first. The
 * zs client is used when the dw request fails or when its reply has no non-empty keywords array.
 * The chosen JSON is parsed into KeyWordResult on an io thread and delivered to the callback on
 * the main thread. Any error left over becomes a stack-trace string passed to
 * callback.showMessage.
 */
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

public class KeywordInteractorImpl implements ChapterInteractor {
    @Inject
    @Named("dwtype")
    ApiClient dataSource;

    /**
     * The fallback source, which may be queried twice in one call.
     */
    @Inject
    @Named("zstype")
    ApiClient zsDataSource;

    @Inject
    public KeywordInteractorImpl() {
    }

    @Override
    public Disposable loadChapter(final String keywords, final Callback callback) {
        // Example: dw fails, so zs answers. If that zs reply has an empty keywords array, flatMap
        // asks zs a second time, and the second reply is parsed whatever it holds.
        return dataSource.fetchCategories(keywords).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends JsonObject>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends JsonObject> apply(@NonNull Throwable ignored) throws Exception {
                        return zsDataSource.fetchCategories(keywords);
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<JsonObject, io.reactivex.ObservableSource<JsonObject>>() {
                    @Override
                    public io.reactivex.ObservableSource<JsonObject> apply(@NonNull JsonObject dw) throws Exception {
                        // A missing keywords member or a non-array value throws inside the try. It
                        // is logged and falls through to the zs request, the same as an empty
                        // array.
                        try{
                            if(dw !=null
                                    && dw.get("keywords").getAsJsonArray().size() > 0){
                                return io.reactivex.Observable.just(dw);
                            }
                        }catch (Exception e){
                            Logger.logError("hugereader-", Log.getStackTraceString(e));
                        }
                        // No keywords from the dw source: ask the zs source instead
                        return zsDataSource.fetchCategories(keywords);
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<JsonObject, KeyWordResult>() {
                    @Override
                    public KeyWordResult apply(@NonNull JsonObject keyWordResultJson) throws Exception {
                        // A Gson failure here goes to the error consumer and reaches the callback
                        // as a message rather than data.
                        return APPApplication.gsonInstance().fromJson(keyWordResultJson, KeyWordResult.class);
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<KeyWordResult>() {
                    @Override
                    public void accept(@NonNull KeyWordResult keyWordResult) throws Exception {
                        // Unlike AdInteractorImpl, the callback is not checked for null in either
                        // consumer.
                        callback.onData(keyWordResult);
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callback.showMessage(Log.getStackTraceString(throwable));
                    }
                });
    }

}
