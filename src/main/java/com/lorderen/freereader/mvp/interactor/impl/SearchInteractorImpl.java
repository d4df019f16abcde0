/*
 * Searches with a two-source fallback: dwRepo is asked first, and zsRepo is asked with the same
 * kk, ps and p when dwRepo errors or returns no usable books array. Gson parses the chosen
 * JsonObject into SearchAccurateInfo on an io thread, and the result goes to callback.onData on
 * the main thread; any remaining error, including one from zsRepo, goes to callback.showMessage as
 * a stack trace.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.SearchAccurateInfo;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.SearchInteractor;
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

public class SearchInteractorImpl implements SearchInteractor<SearchAccurateInfo> {

    /**
     * Primary source, taken from the binding named dwtype.
     */
    @Inject
    @Named("dwtype")
    ApiClient dwRepo;
    /**
     * Fallback source, named zstype, used whenever the primary fails or yields no books.
     */
    @Inject
    @Named("zstype")
    ApiClient zsRepo;

    @Inject
    public SearchInteractorImpl() {
    }

    @Override
    public Disposable search(final String kk, final int ps, final int p, final Callback<SearchAccurateInfo> callback) {
        return dwRepo.fetchChapterInfo(kk, ps, p)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends JsonObject>>() {
                    @Override
                    public ObservableSource<? extends JsonObject> apply(@NonNull Throwable throwable) throws Exception {
                        // Network or parsing errors from dwRepo switch to zsRepo; if zsRepo also
                        // fails, its error reaches showMessage.
                        return zsRepo.fetchChapterInfo(kk, ps, p);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<JsonObject, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(@NonNull JsonObject jsonObject) throws Exception {
                        // For example, a books array with 0 entries, a missing books key (get
                        // returns null, causing a NullPointerException), or a non-array value all
                        // fall through to zsRepo.
                        try {
                            if (jsonObject.get("books").getAsJsonArray().size() > 0) {
                                return Observable.just(jsonObject);
                            }
                        } catch (Exception e) {
                            Logger.logError("hugereader-", Log.getStackTraceString(e));
                        }
                        // The observable returned here bypasses this check, so an empty zsRepo
                        // answer flows on to parsing as it is.
                        return zsRepo.fetchChapterInfo(kk, ps, p);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<JsonObject, SearchAccurateInfo>() {
                    @Override
                    public SearchAccurateInfo apply(@NonNull JsonObject jsonObject) throws Exception {
                        return APPApplication.gsonInstance().fromJson(jsonObject, SearchAccurateInfo.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchAccurateInfo>() {
                    @Override
                    public void accept(@NonNull SearchAccurateInfo mulusubList) throws Exception {
                            // Receives whichever source answered; the callback cannot tell a
                            // dwRepo result from a zsRepo one.
                            callback.onData(mulusubList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callback.showMessage(Log.getStackTraceString(throwable));
                    }
                });
    }
}
