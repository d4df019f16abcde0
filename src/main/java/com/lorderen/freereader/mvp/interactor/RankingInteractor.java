/*
 * Loads the ranking list for one rankarea asynchronously, delivering T through the supplied
 * Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

/**
 * 排行榜列表页
 */

public interface RankingInteractor<T> {
    Disposable loadRanking(String rankarea,Callback<T> callback);
}
