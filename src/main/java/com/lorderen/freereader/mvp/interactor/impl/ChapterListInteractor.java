/*
 * Loads a book's chapter catalogue, parses it into BookChapters, stores it with
 * BookRepository.saveChapters on the io thread and then delivers it on the main thread. Book ids
 * containing "-" use dwSource.fetchChapterIndex alone. Other ids use dwSource.fetchChapterList,
 * falling back to zsSource.fetchChapterList when the request fails or the list comes back empty.
 * The two clients are set by ChapterListInteractorMembersInjector, so loadCatalog depends on
 * injection having run.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.CatalogInteractor;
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
 * 目录接口实现类
 */

public class ChapterListInteractor implements CatalogInteractor<BookChapters> {

    /**
     * Primary client; both branches start with it.
     */
    @Inject
    @Named("dwtype")
    ApiClient dwSource;

    /**
     * Fallback client, used only on the fetchChapterList path.
     */
    @Inject
    @Named("zstype")
    ApiClient zsSource;

    /**
     * Empty so Dagger can create it before field injection.
     */
    @Inject
    public ChapterListInteractor() {

    }

    /**
     * A null bookId throws from contains before any request, and the callback is used without a
     * null check. The returned subscription lets the caller cancel delivery.
     */
    @Override
    public Disposable loadCatalog(final String bookId, final Callback<BookChapters> callback) {

        Disposable dispose = null;
        // For example, "xy-9" goes to fetchChapterIndex and "xy9" goes to fetchChapterList.
        if (bookId.contains("-")) {
            dispose = dwSource.fetchChapterIndex(bookId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<JsonObject, BookChapters>() {
                        @Override
                        public BookChapters apply(@NonNull JsonObject jsonObject) throws Exception {

                            final BookChapters bookChapters = APPApplication.gsonInstance().fromJson(jsonObject, BookChapters.class);
                            // The cache write happens on Schedulers.io() before the hop to the main
                            // thread, so it runs before onData.
                            BookRepository.getInstance().saveChapters(bookId, bookChapters);
                            return bookChapters;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BookChapters>() {
                        @Override
                        public void accept(@NonNull BookChapters bookChapters) throws Exception {
                            callback.onData(bookChapters);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            callback.showMessage(Log.getStackTraceString(throwable));
                        }
                    });
        } else {
            // Any error from dwSource, including a network failure, is swapped for
            // zsSource.fetchChapterList with the same id.
            dispose = dwSource.fetchChapterList(bookId)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends JsonObject>>() {
                        @Override
                        public ObservableSource<? extends JsonObject> apply(@NonNull Throwable throwable) throws Exception {
                            return zsSource.fetchChapterList(bookId);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<JsonObject, ObservableSource<JsonObject>>() {
                        @Override
                        public ObservableSource<JsonObject> apply(@NonNull JsonObject jsonObject) throws Exception {

                            // The reply is passed on only when "mixToc" is present, is not JSON
                            // null and its "chapters" array has at least one entry. With zero
                            // chapters, or a missing or mistyped member that makes a getter throw
                            // (caught and logged), the chain asks zsSource instead. This check
                            // also runs on a reply that already came from the zsSource fallback.
                            try {

                                //请求章节列表，如果请求回来列表数据为空走下面这段代码
                                if (!jsonObject.get("mixToc").isJsonNull() && jsonObject.get("mixToc").getAsJsonObject().get("chapters").getAsJsonArray().size() > 0) {
                                    return Observable.just(jsonObject);
                                }

                            } catch (Exception e) {
                                Logger.logError("hugereader-", Log.getStackTraceString(e));
                            }

                            // Whatever zsSource returns here is passed on without a second check.
                            return zsSource.fetchChapterList(bookId);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .map(new Function<JsonObject, BookChapters>() {
                        @Override
                        public BookChapters apply(@NonNull JsonObject jsonObject) throws Exception {
                            final BookChapters bookChapters = APPApplication.gsonInstance().fromJson(jsonObject, BookChapters.class);
                            // Both branches save the catalogue under bookId before the callback,
                            // so repository reads after onData see this list.
                            BookRepository.getInstance().saveChapters(bookId, bookChapters);
                            return bookChapters;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BookChapters>() {
                        @Override
                        public void accept(@NonNull BookChapters bookChapters) throws Exception {
                            callback.onData(bookChapters);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Parse, save or request failures all end here as stack-trace text.
                            callback.showMessage(Log.getStackTraceString(throwable));
                        }
                    });
        }
        // Non-null whenever bookId is non-null, since both branches assign it.
        return dispose;
    }
}
