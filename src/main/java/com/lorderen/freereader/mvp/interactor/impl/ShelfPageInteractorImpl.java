/*
 * Loads shelf page data by calling fetchSearchHotWords on dwRepo with appType on an io thread,
 * then lets ResultObserver relay the outcome to callback on the main thread.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.ShelfPageInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class ShelfPageInteractorImpl implements ShelfPageInteractor {

    @Inject
    @Named("dwtype")
    ApiClient dwRepo;
    @Inject
    @Named("zstype")
    ApiClient zsRepo;

    @Inject
    public ShelfPageInteractorImpl() {
    }

    @Override
    public Disposable loadShelfPage(int appType, final Callback callback) {
        // subscribeWith returns the ResultObserver itself, which is the Disposable the caller
        // receives for cancelling.
        return dwRepo.fetchSearchHotWords(appType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<>(callback));
    }
}
