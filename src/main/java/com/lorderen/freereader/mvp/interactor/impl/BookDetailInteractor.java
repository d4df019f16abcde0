/*
 * Loads one book's detail record, parses it into BookDetailInfo and hands it to a Callback on the
 * Android main thread. loadDetail chooses the request by the shape of the id. Ids containing "-"
 * use dwSource.fetchUpdatedBooks with no fallback. Other ids use dwSource.fetchBookCover and fall
 * back to zsSource.fetchBookCover when the request errors or the reply has no "_id" member.
 * Requests and Gson parsing run on Schedulers.io(). The two ApiClient fields are filled by
 * BookDetailInteractorMembersInjector after construction, so loadDetail needs that injection to
 * have run first.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookDetailInfo;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 书详情接口实现类
 */

public class BookDetailInteractor implements com.lorderen.freereader.mvp.interactor.BookDetailInteractor<BookDetailInfo> {

    /**
     * Primary client under the "dwtype" binding; both branches of loadDetail start with it.
     */
    @Inject
    @Named("dwtype")
    ApiClient dwSource;

    /**
     * Client under the "zstype" binding; it is reached only as the fallback on the cover path.
     */
    @Inject
    @Named("zstype")
    ApiClient zsSource;

    /**
     * Empty so Dagger can build the instance; both clients stay null until the members injector
     * runs.
     */
    @Inject
    public BookDetailInteractor() {

    }

    /**
     * Returns the live subscription; disposing it stops the callback from firing. A null bookId
     * throws NullPointerException from contains before any request is made, and callback is used
     * without a null check.
     */
    @Override
    public Disposable loadDetail(final String bookId, final Callback<BookDetailInfo> callback) {

        Disposable disposed = null;
        // For example, "abc-123" takes this branch and "5a1b" takes the else branch.
        if (bookId.contains("-")) {
            disposed = dwSource.fetchUpdatedBooks(bookId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<JsonObject, BookDetailInfo>() {
                        @Override
                        public BookDetailInfo apply(@NonNull JsonObject jsonObject) throws Exception {

                            // Parsing happens on the io thread, so a Gson failure reaches the
                            // error consumer below rather than the main thread.
                            return APPApplication.gsonInstance().fromJson(jsonObject, BookDetailInfo.class);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BookDetailInfo>() {
                        @Override
                        public void accept(@NonNull BookDetailInfo bookDetailInfo) throws Exception {
                            callback.onData(bookDetailInfo);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Failures are reported as the full stack-trace text, not as a short
                            // message.
                            callback.showMessage(Log.getStackTraceString(throwable));
                        }
                    });

        } else {
            // Any error from dwSource, including a network failure, is swapped by
            // onErrorResumeNext for a second request to zsSource.
            disposed = dwSource.fetchBookCover(bookId)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends JsonObject>>() {
                        @Override
                        public ObservableSource<? extends JsonObject> apply(@NonNull Throwable throwable) throws Exception {
                            return zsSource.fetchBookCover(bookId);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<JsonObject, ObservableSource<JsonObject>>() {
                        @Override
                        public ObservableSource<JsonObject> apply(@NonNull JsonObject jsonObject) throws Exception {

                            // The reply counts as valid only when get("_id") returns a member. A
                            // missing "_id", or an exception while inspecting the reply (which is
                            // logged), falls through to a zsSource request. The check also runs on
                            // a reply that already came from the zsSource fallback, so that case
                            // can lead to a second zsSource request.
                            try {
                                //如果封面数据不是空的，并且_id不为空的，才算是正常数据
                                if (!jsonObject.isJsonNull() && jsonObject.get("_id") != null) {
                                    return Observable.just(jsonObject);
                                }
                            } catch (Exception e) {
                                Logger.logError("hugereader-", Log.getStackTraceString(e));
                            }

                            return zsSource.fetchBookCover(bookId);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .map(new Function<JsonObject, BookDetailInfo>() {
                        @Override
                        public BookDetailInfo apply(@NonNull JsonObject jsonObject) throws Exception {

                            // The reply passed on, from either source, is parsed the same way into
                            // BookDetailInfo.
                            return APPApplication.gsonInstance().fromJson(jsonObject, BookDetailInfo.class);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BookDetailInfo>() {
                        @Override
                        public void accept(@NonNull BookDetailInfo bookDetailInfo) throws Exception {
                            callback.onData(bookDetailInfo);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            callback.showMessage(Log.getStackTraceString(throwable));
                        }
                    });

        }
        // Both branches assign the subscription, so this is non-null whenever bookId is non-null.
        return disposed;
    }
}
