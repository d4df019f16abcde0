/*
 * Loads the app configuration from the primary ApiClient and parses it on the io scheduler into a
 * RecommendBean with the shared Gson instance. The bean is passed to the callback on the main
 * thread. Errors go only to Logger under the "shelfrecommend" tag, and the callback is not told.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.RecommendBean;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.UserInteractor;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Named;

public class RecommendInteractor
        implements UserInteractor {

    @Inject
    @Named("dwtype")
    ApiClient dwDataSource;

    @Inject
    public RecommendInteractor() {
        super();
    }

    @Override
    public Disposable loadUser(final Callback callback) {
        // Starts right away; dispose the returned Disposable to avoid an onData after the caller
        // is gone.
        return dwDataSource.fetchAppConfig()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<JsonObject, RecommendBean>() {
                    @Override
                    public RecommendBean apply(JsonObject jsonObject) throws Exception {
                        // Runs on io because of the observeOn above, so parsing never blocks the
                        // main thread.
                        return APPApplication.gsonInstance().fromJson(jsonObject,
                                RecommendBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecommendBean>() {
                    @Override
                    public void accept(RecommendBean bean) throws Exception {
                        // callback must be non-null. An exception thrown here is routed by RxJava
                        // to the error consumer below and only logged.
                        callback.onData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError("shelfrecommend", Log.getStackTraceString(throwable));
                    }
                });
    }
}
