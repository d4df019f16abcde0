/*
 * Fetches chapter text, parses it into ChapterContent, saves the body through BookRepository on
 * the io thread, then delivers it to the callback on the main thread. The chapter id picks between
 * a single dwSource request and a chain from dwSource to chSource. That chain falls back both on
 * request errors and on replies whose chapter body is missing. Because the save runs before the
 * hop to the main thread, the chapter is saved before onData is called.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.reading.utils.BookRepository;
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
 * 正文接口实现类
 */

public class ChapterContentInteractor implements BookQueryInteractor<ChapterContent> {

    /**
     * Client under the "dwtype" binding; every call starts here.
     */
    @Inject
    @Named("dwtype")
    ApiClient dwSource;

    /**
     * Client under the "chtype" binding; used only as the fallback on the non-"-" path.
     */
    @Inject
    @Named("chtype")
    ApiClient chSource;

    /**
     * Empty for Dagger; the clients are filled in by a members injector before use.
     */
    @Inject
    public ChapterContentInteractor() {

    }

    /**
     * Fetches one chapter body and caches it under bookId, chapterId, chapterIndex, chapterTitle
     * and chapterNumber before handing it to the callback on the main thread. Chapter ids
     * containing "-" use fetchSecondaryContent with no fallback. Other ids try dwSource and fall back to
     * chSource. A null chapterId throws here instead of reaching the callback, and so does a null
     * key on the second path.
     */
    @Override
    public Disposable queryBooks(final String bookId, final String chapterId, final int chapterIndex, final String chapterTitle, final int chapterNumber, final String key, final Callback<ChapterContent> callback) {
        Disposable disposed = null;
        // For example, a chapterId of "c-17" takes this branch and "c17" takes the else branch.
        if (chapterId.contains("-")) {

            disposed = dwSource.fetchSecondaryContent(chapterId, key)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<JsonObject, ChapterContent>() {
                        @Override
                        public ChapterContent apply(@NonNull JsonObject jsonObject) throws Exception {
                            Logger.logError("hugereader-", "map");
                            // If the reply has no chapter object, getChapter() returns null, the
                            // next line throws, and the error reaches showMessage instead of
                            // onData.
                            final ChapterContent chapterContent = APPApplication.gsonInstance().fromJson(jsonObject, ChapterContent.class);
                            // The save runs on the io thread inside the map step, so a failure
                            // here also goes to the error consumer.
                            BookRepository.getInstance().saveChapter(bookId, chapterId, chapterIndex, chapterTitle, chapterNumber, chapterContent.getChapter().getBody());
                            return chapterContent;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ChapterContent>() {
                        @Override
                        public void accept(@NonNull ChapterContent chapterContent) throws Exception {
                            callback.onData(chapterContent);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            Logger.logError("hugereader-", "errer");
                            callback.showMessage(Log.getStackTraceString(throwable));
                        }
                    });
        } else {

            // replaceAll takes a regex, but "&" has no special meaning there, so every ampersand
            // becomes "@": "a&b&c" becomes "a@b@c".
            String escapedKey = key.replaceAll("&", "@");
            disposed = dwSource.fetchUserProfile(chapterId, escapedKey)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends JsonObject>>() {
                        @Override
                        public ObservableSource<? extends JsonObject> apply(@NonNull Throwable throwable) throws Exception {
                            // The fallback gets the original key with its "&" characters, not the
                            // replaced one.
                            return chSource.fetchRankList(key);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<JsonObject, ObservableSource<JsonObject>>() {

                        @Override
                        public ObservableSource<JsonObject> apply(JsonObject jsonObject) throws Exception {
                            // The reply is passed on only when "chapter" and its "body" are both
                            // present and not JSON null. A missing member makes get return null
                            // and throw; that is caught, logged, and the chain falls through to
                            // chSource. A reply that already came from chSource is checked too and
                            // can start another chSource request.
                            try {

                                Logger.logError("hugereader-", "flatMap");

                                //如果章节有body且不为空才算是正常数据，否则调用备用接口获取书籍正文
                                if (!jsonObject.get("chapter").isJsonNull() && !jsonObject.get("chapter").getAsJsonObject().get("body").isJsonNull()) {
                                    return Observable.just(jsonObject);
                                }

                            } catch (Exception e) {
                                Logger.logError("hugereader-", Log.getStackTraceString(e));
                            }


                            // A reply without a usable body is dropped and replaced by the
                            // chSource reply, whatever that reply contains.
                            return chSource.fetchRankList(key);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .map(new Function<JsonObject, ChapterContent>() {

                        @Override
                        public ChapterContent apply(@NonNull JsonObject jsonObject) throws Exception {
                            Logger.logError("hugereader-", "map");
                            final ChapterContent chapterContent = APPApplication.gsonInstance().fromJson(jsonObject, ChapterContent.class);
                            // The body is saved under the same five keys on this path as on the
                            // "-" path.
                            BookRepository.getInstance().saveChapter(bookId, chapterId, chapterIndex, chapterTitle, chapterNumber, chapterContent.getChapter().getBody());
                            return chapterContent;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ChapterContent>() {
                        @Override
                        public void accept(@NonNull ChapterContent chapterContent) throws Exception {
                            callback.onData(chapterContent);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            Logger.logError("hugereader-", "errer");
                            // The full stack trace is sent to the view as the message text.
                            callback.showMessage(Log.getStackTraceString(throwable));
                        }
                    });
        }

        return disposed;
    }
}
