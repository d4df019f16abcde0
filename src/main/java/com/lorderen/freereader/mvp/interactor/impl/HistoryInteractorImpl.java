/*
 * Reads the saved search history from AppPreferences on an io thread, splits it on # into a list,
 * and delivers the list to callback.onData on the main thread. Any exception thrown while reading
 * or splitting reaches callback.showMessage as a stack trace string instead.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.HistoryInteractor;
import com.lorderen.freereader.pref.AppPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索历史
 */

public class HistoryInteractorImpl implements HistoryInteractor {

    /**
     * There are no fields to inject, so HistoryInteractorImpl_Factory simply calls this
     * constructor.
     */
    @Inject
    public HistoryInteractorImpl() {
    }

    @Override
    public Disposable loadHistory(final Callback callback) {

        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<String>> emitter) throws Exception {
                List<String> searchHistory = new ArrayList<>();
                // Runs on the io thread because of the subscribeOn below, which keeps the
                // preference read off the main thread.
                String localHistory = AppPreferences.getInstance(APPApplication.getContext()).getSearchHistory();
                // 搜索历史以#分隔保存
                String[] histories = localHistory.split("#");
                // String.split keeps inner empty parts but drops trailing ones, so "a##b#" yields
                // a, an empty entry, and b.
                for (String item : histories) {
                    searchHistory.add(item);
                }
                // The single emission carries the whole list, which observeOn moves to the main
                // thread.
                emitter.onNext(searchHistory);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(@NonNull List<String> dataList) throws Exception {
                        callback.onData(dataList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callback.showMessage(Log.getStackTraceString(throwable));
                    }
                });
    }
}
