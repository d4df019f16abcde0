/*
 * Fetches data for a numeric id from the one injected ApiClient and parses it on the io scheduler
 * into a NewSpecialBook with the shared Gson instance. The result goes to the callback on the main
 * thread. Failures are only logged under the class's simple name, so the callback never learns of
 * errors.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.NewSpecialBook;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.CountInteractor;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Named;

public class NewSpecialBookInteractor
        implements CountInteractor<NewSpecialBook> {
    /**
     * Tag for Logger, taken from the class itself so it follows a rename.
     */
    private static final String TAG = NewSpecialBookInteractor.class.getSimpleName();
    @Inject
    @Named("dwtype")
    ApiClient dwDataSource;

    @Inject
    public NewSpecialBookInteractor() {
    }

    @Override
    public Disposable loadCountById(int bookId, final Callback<NewSpecialBook> callback) {
        // Subscribes immediately; the returned Disposable is the caller's only way to cancel the
        // request.
        return dwDataSource.fetchDataByType(bookId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<JsonObject, NewSpecialBook>() {
                    @Override
                    public NewSpecialBook apply(JsonObject jsonObject) throws Exception {
                        return APPApplication.gsonInstance()
                                .fromJson(jsonObject, NewSpecialBook.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewSpecialBook>() {
                    @Override
                    public void accept(NewSpecialBook book) throws Exception {
                        // A null callback is allowed; the parsed result is then discarded, while
                        // errors are still logged.
                        if (callback != null) {
                            callback.onData(book);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the success path, nothing is sent to the callback here, so a
                        // caller waiting on onData gets nothing on failure.
                        Logger.logError(TAG, Log.getStackTraceString(throwable));
                    }
                });
    }
}
