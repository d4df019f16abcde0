/*
 * Single asynchronous book query combining keyword, type, page, search type, author id and area
 * info, answering through Callback<T>.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface BookQueryInteractor<T> {

    Disposable queryBooks(String keyWord, String type, int currentPage, String searchType,int authorId, String activeAreaInfo, Callback<T> callback);

}
