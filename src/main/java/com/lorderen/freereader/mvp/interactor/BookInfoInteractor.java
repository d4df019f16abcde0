/*
 * Three asynchronous book lookups (a paged list by key and filters, a single book by bid, and a
 * paged search), each delivering T to a Callback and returning a Disposable.
 */
package com.lorderen.freereader.mvp.interactor;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.disposables.Disposable;

public interface BookInfoInteractor<T> {
    Disposable loadBookList(String key,String pa,String ia,String stype,int p, int ps, Callback<T> callback);
    Disposable loadBookInfo(String bid, Callback<T> callback);
    //获取搜索结果
    Disposable searchPage(String kk,int ps, int p, Callback<T> callback);
}
