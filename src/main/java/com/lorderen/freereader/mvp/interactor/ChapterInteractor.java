/*
 * Loads one chapter by id, returning a Disposable and reporting T through Callback.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface ChapterInteractor<T> {
    Disposable loadChapter(String id, Callback<T> callback);
}
