/*
 * Asynchronously loads category results for a cate value, delivering T to the given Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

/**
 * 分类列表页
 */

public interface CategoryInteractor<T> {
    Disposable loadCategory(String cate, Callback<T> callback);
}
