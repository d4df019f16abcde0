/*
 * Fetches a recommended book list for a key and delivers it to a Callback on the Android main
 * thread. The request runs on the io scheduler. A response is accepted only if its "books" array
 * is non-empty, and it is then parsed by the shared Gson instance into a BookRecommendInfo. Both
 * ApiClient fields are set after construction by BookRecommendInteractorMembersInjector, so
 * loadSetting must not run before injection.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookRecommendInfo;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.SettingInteractor;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads book recommendations, falling back to the "zstype" source when the
 * "dwtype" source fails or returns no books.
 */

public class BookRecommendInteractor
        implements SettingInteractor<BookRecommendInfo>
{

    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * injection runs.
     */
    @Inject
    @Named("dwtype")
    ApiClient dwDataSource;
    @Inject
    @Named("zstype")
    ApiClient zsDataSource;


    @Inject
    public BookRecommendInteractor()
    {
        super();
    }

    /**
     * Builds and subscribes the whole chain in this call, so the request starts at once; disposing
     * the returned Disposable stops any later callback.
     */
    @Override
    public Disposable loadSetting(final String key, final Callback<BookRecommendInfo> callback)
    {
        return dwDataSource.fetchBookList(key).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, io.reactivex.ObservableSource<? extends JsonObject>>()
                {
                    @Override
                    public io.reactivex.ObservableSource<? extends JsonObject> apply(@NonNull Throwable throwable) throws Exception
                    {
                        // Any error from the primary fetch, such as a network failure, is replaced
                        // by the fallback request with the same key; if that request fails too,
                        // the error reaches the Throwable consumer below.
                        return zsDataSource.fetchBookList(key);
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<JsonObject, io.reactivex.ObservableSource<JsonObject>>()
                {
                    @Override
                    public io.reactivex.ObservableSource<JsonObject> apply(@NonNull JsonObject jsonObject) throws Exception
                    {
                        try
                        {
                            // Gson's get returns null when "books" is absent, so getAsJsonArray
                            // throws and the catch logs it; a value that is not an array throws
                            // too. In both cases, and for an empty array, control falls through to
                            // the fallback fetch.
                            if (jsonObject.get("books").getAsJsonArray().size() > 0)
                            {

                                return io.reactivex.Observable.just(jsonObject);
                            }
                        } catch (Exception e)
                        {
                            Logger.logError("hugereader-", Log.getStackTraceString(e));
                        }
                        return zsDataSource.fetchBookList(key);
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<JsonObject, BookRecommendInfo>()
                {
                    @Override
                    public BookRecommendInfo apply(@NonNull JsonObject jsonObject) throws Exception
                    {
                        // Runs after observeOn(io), so JSON parsing stays off the main thread.
                        return APPApplication.gsonInstance()
                                .fromJson(jsonObject, BookRecommendInfo.class);

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BookRecommendInfo>()
                {
                    @Override
                    public void accept(@NonNull BookRecommendInfo info) throws Exception
                    {
                        callback.onData(info);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception
                    {
                        // The callback gets the full stack trace text, not just the message.
                        callback.showMessage(Log.getStackTraceString(throwable));
                    }
                });
    }
}
