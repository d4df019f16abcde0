/*
 * Three asynchronous city loads (config, books by key, and models) using raw Callbacks;
 * CityInteractorImpl implements them through ApiClient.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface CityInteractor {
    Disposable loadCityConfig(Callback callback);
    Disposable loadCityBooks(String bookkey,Callback callback);
    Disposable loadCityModels(Callback callback);
}
