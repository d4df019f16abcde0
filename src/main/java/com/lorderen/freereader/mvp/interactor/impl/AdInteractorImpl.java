/*
 * Fetches three kinds of ad settings from the injected API client and stores them in static
 * AdManager fields and in persistent storage. Each load method subscribes at once and returns the
 * Disposable. The response is parsed with the shared Gson instance on an io thread, and its side
 * effects are applied there. Only the final consumer runs on the Android main thread. loadHot also
 * preloads each ad image with Glide and adds an ad to AdManager.ownAdList only when its image is
 * ready, so that list keeps growing after the subscriber returns. Errors are only logged, and no
 * callback is told of a failure.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.AdConfigBean;
import com.lorderen.freereader.bean.AdStatusBean;
import com.lorderen.freereader.bean.AdTaskObject;
import com.lorderen.freereader.config.AdManager;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.BookListInteractor;
import com.lorderen.freereader.pref.AppPreferences;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class AdInteractorImpl implements BookListInteractor {
    /**
     * Filled by AdInteractorMembersInjector after construction. All three load methods use it, so
     * it must be set before any of them is called.
     */
    @Inject
    @Named("dwtype")
    ApiClient dataSource;

    @Inject
    public AdInteractorImpl() {
    }

    /**
     * Reads the system config, parses it into AdConfigBean, publishes it in AdManager.adConfig and
     * saves it through BookRepository. The callback then gets a placeholder Object as a completion
     * signal. A null callback is allowed and simply skipped.
     */
    @Override
    public Disposable loadAll(final Callback callback) {
        // subscribeOn puts the request on an io thread, and the first observeOn keeps parsing and
        // the static-field updates off the main thread.
        return dataSource.fetchSystemConfig().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<JsonObject, Object>() {
                    @Override
                    public Object apply(@NonNull JsonObject adjson) throws Exception {
                        Logger.logError("hugereader-", "adconfig:" + adjson.toString());
                        AdConfigBean adConfig = APPApplication.gsonInstance().fromJson(adjson, AdConfigBean.class);
                        // The in-memory config is set before the save. If saveAdConfig throws,
                        // AdManager already holds the new config, but the callback is skipped and
                        // the error consumer logs the exception.
                        AdManager.adConfig = adConfig;
                        BookRepository.getInstance().saveAdConfig(adConfig);
                        // Only the emission matters to the subscriber; this object carries no
                        // data.
                        return new Object();
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (callback != null) {
                            callback.onData(o);

                        }
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures from the request, the parsing or the saving all end here. They
                        // are only logged, so the callback gets neither data nor an error.
                        Logger.logError("hugereader-", Log.getStackTraceString(throwable));
                    }
                });
    }

    /**
     * Reads the preference parameters into AdTaskObject, resets AdManager.adRetryCount, updates
     * the current ad task and its constraint rate, and mirrors the task in AppPreferences. The
     * callback gets true whenever this step finishes without throwing, including when no task came
     * back.
     */
    @Override
    public Disposable loadNew(final Callback callback) {
        return dataSource.fetchPrefsParams().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<JsonObject, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull JsonObject adJson) throws Exception {
                        Logger.logError("hugereader-", "getAdParams :" + adJson.toString());
                        AdTaskObject object = APPApplication.gsonInstance().fromJson(adJson, AdTaskObject.class);
                        // When parsing yields null, neither AdManager nor the preferences change,
                        // but true is still emitted.
                        if (object != null) {
                            AdManager.adTask = object.getResult().getAdTask();
                            AdManager.adRetryCount = 0;
                            if (AdManager.adTask != null) {
                                // forceShowProbability is updated only when a task exists. With no
                                // task it keeps its previous value.
                                AdManager.forceShowProbability = object.getResult().getAdTask().getConstraintRate();
                                // The stored task is cleared before the new one is saved, the same
                                // clear the else branch does. In both cases the previously stored
                                // task is removed first.
                                AppPreferences.getInstance(APPApplication.getContext()).clearAdTask();
                                AppPreferences.getInstance(APPApplication.getContext()).saveAdTask(AdManager.adTask);
                            } else {
                                Logger.logNotice("hugereader-", "暂无广告返回");
                                AppPreferences.getInstance(APPApplication.getContext()).clearAdTask();
                            }
                        }
                        return true;
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean res) throws Exception {
                        if (callback != null) {
                            callback.onData(res);
                        }
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logError("hugereader-", Log.getStackTraceString(throwable));
                    }
                });
    }

    /**
     * Reads the platform ad status and sets AdManager.adRequested, adLoading, maxCachedAds and
     * adShowInterval. It then emits the list of ads whose images are to be preloaded. The callback
     * is not invoked on this path.
     */
    @Override
    public Disposable loadHot(Callback callback) {
        return dataSource.fetchPlatformConfig().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<JsonObject, List<AdStatusBean.IntegralsBean.AdlistBean>>() {
                    @Override
                    public List<AdStatusBean.IntegralsBean.AdlistBean> apply(JsonObject jsonObject) throws Exception {
                        Logger.logError("hugereader-", "adSte : " + jsonObject.toString());
                        AdStatusBean adStatusBean = APPApplication.gsonInstance().fromJson(jsonObject, AdStatusBean.class);
                        if (adStatusBean != null) {
                            // With no integrals block, ads are marked as neither requested nor
                            // loading, and the current own ad list is emitted so its images are
                            // preloaded again.
                            if (adStatusBean.getIntegrals() == null) {
                                AdManager.adRequested = false;
                                AdManager.adLoading = false;
                                return AdManager.ownAdList;
                            } else {
                                // adRequested follows the server switch even when the server's ad
                                // list is empty.
                                AdManager.adRequested = adStatusBean.getIntegrals().isSwitchs();
                                List<AdStatusBean.IntegralsBean.AdlistBean> adList;
                                // adLoading is true only for a non-empty list, and only then is
                                // ownAdList emptied. A null or empty server list keeps the ads
                                // already collected. Example: a list of three ads clears ownAdList
                                // and emits those three, while an empty list leaves ownAdList
                                // untouched.
                                if (adStatusBean.getIntegrals().getAdList() == null || adStatusBean.getIntegrals().getAdList().size() == 0) {
                                    AdManager.adLoading = false;
                                } else {
                                    AdManager.adLoading = true;
                                    AdManager.ownAdList.clear();
                                }
                                // Both limits are taken from the response whenever an integrals
                                // block exists, whatever the state of the list.
                                AdManager.maxCachedAds = adStatusBean.getIntegrals().getFree();
                                AdManager.adShowInterval = adStatusBean.getIntegrals().getIntervals();
                                // A null list falls back to ownAdList, so its entries are
                                // preloaded again. A non-null empty list is emitted as it is, so
                                // nothing is preloaded.
                                if (adStatusBean.getIntegrals().getAdList() == null) {
                                    adList = AdManager.ownAdList;
                                } else {
                                    adList = adStatusBean.getIntegrals().getAdList();
                                }
                                return adList;
                            }
                        } else {
                            // A null parse result gets the same flags and fallback list as a
                            // missing integrals block.
                            Logger.logNotice("hugereader-", "adSte meiyou ste back");
                            AdManager.adLoading = false;
                            AdManager.adRequested = false;
                            return AdManager.ownAdList;
                        }
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<AdStatusBean.IntegralsBean.AdlistBean>>() {
                    @Override
                    public void accept(final List<AdStatusBean.IntegralsBean.AdlistBean> list) throws Exception {
                        Logger.logNotice("hugereader-", "Glide preload " + list.size());
                        // Each image is loaded on its own, so ads join ownAdList in the order
                        // their images finish rather than in list order.
                        for (final AdStatusBean.IntegralsBean.AdlistBean bean : list) {
                            // An ad only joins the own ad list once its image has been preloaded,
                            // and only if it is not already in it
                            Glide.with(APPApplication.getContext()).load(bean.getImgUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model,
                                                         com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                                            Logger.logError("hugereader-", "Glide preload exception ");
                                            // Returning false leaves Glide's normal failure
                                            // handling in place. The ad is simply never added.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
                                                         com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                                                         boolean isFromMemoryCache, boolean isFirstResource) {
                                            Logger.logNotice("hugereader-", "Glide preload reradey " + bean.getAdType());
                                            // For the own-list fallback the beans are the same
                                            // objects already in the list, so this check keeps
                                            // them from being added twice.
                                            if (!AdManager.ownAdList.contains(bean)) {
                                                AdManager.ownAdList.add(bean);
                                            }
                                            return false;
                                        }

                                    })
                                    .preload();
                            // The request time is written inside the loop once per ad, so an empty
                            // list leaves the stored time unchanged.
                            AppPreferences.getInstance(APPApplication.getContext()).setAdLastRequestTime(System.currentTimeMillis());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request failure reaches here before the map step runs, so AdManager's
                        // flags and list stay as they were before the call.
                        Logger.logError("hugereader-", Log.getStackTraceString(throwable));
                    }
                });
    }
}
