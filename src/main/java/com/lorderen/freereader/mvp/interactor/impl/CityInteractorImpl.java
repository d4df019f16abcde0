/*
 * Each of the three loads fetches a JsonObject from dwRepo on an io thread, converts it with the
 * shared Gson instance into CityConfigBean, CityBookModel or CityModels, and hands the result to
 * callback.onData on the Android main thread. dwRepo is a field filled by
 * CityInteractorImpl_MembersInjector after the constructor runs, so a load must not start before
 * injection. Failures are written to Logger as a stack trace and never reach the callback, so on
 * error the caller receives nothing at all.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.CityBookModel;
import com.lorderen.freereader.bean.CityConfigBean;
import com.lorderen.freereader.bean.CityModels;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.CityInteractor;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 城市配置
 */

public class CityInteractorImpl implements CityInteractor {

    private static final String TAG = CityInteractorImpl.class.getSimpleName();

    /**
     * Comes from the binding named dwtype and is the data source for all three loads.
     */
    @Inject
    @Named("dwtype")
    ApiClient dwRepo;

    @Inject
    public CityInteractorImpl() {
    }

    @Override
    public Disposable loadCityConfig(final Callback callback) {
        // The chain fetches on io, maps with Gson, switches to the main thread, then subscribes;
        // disposing the returned Disposable stops delivery.
        return dwRepo.fetchDeviceConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<JsonObject, CityConfigBean>() {
                    // Gson parsing runs on Schedulers.io(), off the main thread, before observeOn
                    // switches back.
                    @Override
                    public CityConfigBean apply(JsonObject jsonObject) throws Exception {
                        // Uses the app-wide Gson from APPApplication; fields absent from the JSON
                        // keep their Java defaults in the bean.
                        return APPApplication.gsonInstance().fromJson(jsonObject, CityConfigBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CityConfigBean>() {
                    @Override
                    public void accept(CityConfigBean data) throws Exception {
                        // Runs on the main thread, so the callback may touch views directly.
                        callback.onData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors stop here: they are logged only, with no callback.showMessage,
                        // unlike HistoryInteractorImpl and SearchInteractorImpl.
                        Logger.logError(TAG, Log.getStackTraceString(throwable));
                    }
                });
    }

    @Override
    public Disposable loadCityBooks(String key,final Callback callback) {
        // The key goes straight to fetchBookWithKey; the parsing and threading below mirror
        // loadCityConfig.
        return dwRepo.fetchBookWithKey(key)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<JsonObject, CityBookModel>() {
                    @Override
                    public CityBookModel apply(JsonObject jsonObject) throws Exception {
                        return APPApplication.gsonInstance().fromJson(jsonObject, CityBookModel.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CityBookModel>() {
                    @Override
                    public void accept(CityBookModel dataList) throws Exception {
                        // Re-serializes the parsed model to JSON only for the log tag huge, on the
                        // main thread and before delivery.
                        Logger.logNotice("huge", APPApplication.gsonInstance().toJson(dataList));
                        callback.onData(dataList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError(TAG, Log.getStackTraceString(throwable));
                    }
                });
    }

    @Override
    public Disposable loadCityModels(final Callback callback) {
        // Fetches app info and parses it into CityModels, with the same threading and error
        // handling as the other two loads.
        return dwRepo.fetchAppInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<JsonObject, CityModels>() {
                    @Override
                    public CityModels apply(JsonObject jsonObject) throws Exception {
                        return APPApplication.gsonInstance().fromJson(jsonObject, CityModels.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CityModels>() {
                    @Override
                    public void accept(CityModels data) throws Exception {
                        callback.onData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError(TAG, Log.getStackTraceString(throwable));
                    }
                });
    }
}
