/*
 * Loads a ranking's book list by key, first from the dwtype client and, if that request fails,
 * from the zstype client with the same key. The JSON reply is parsed on an IO thread with the
 * app-wide Gson instance, and only the ranking's books list is kept. Results and errors reach the
 * callback on the main thread.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.google.gson.JsonObject;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.RankBooks;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.CategoryInteractor;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class RankBooksInteractor implements CategoryInteractor<List<RankBooks.RankingBean.BooksBean>> {

  @Inject @Named("dwtype")
  ApiClient dwDataSource;
  @Inject @Named("zstype")
  ApiClient zsDataSource;

  @Inject public RankBooksInteractor() {
  }

  @Override
  public Disposable loadCategory(final String key, final Callback<List<RankBooks.RankingBean.BooksBean>> callback) {
    return dwDataSource.fetchRanking(key).subscribeOn(Schedulers.io())
        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends JsonObject>>() {
          @Override
          public ObservableSource<? extends JsonObject> apply(Throwable throwable) throws Exception {
            return zsDataSource.fetchRanking(key);
          }
        })
        .observeOn(Schedulers.io())
        .map(new Function<JsonObject, List<RankBooks.RankingBean.BooksBean>>() {
          @Override
          public List<RankBooks.RankingBean.BooksBean> apply(JsonObject jsonObject) throws Exception {
            // If the reply lacks a ranking, getRanking() returns null and getBooks() throws, which
            // ends in showMessage.
            return APPApplication.gsonInstance().fromJson(jsonObject, RankBooks.class).getRanking().getBooks();
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<RankBooks.RankingBean.BooksBean>>() {
          @Override
          public void accept(List<RankBooks.RankingBean.BooksBean> books) throws Exception {
            callback.onData(books);
            // hideProgress is called only after data arrives. The error path calls showMessage
            // alone.
            callback.hideProgress();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // The callback receives the full stack-trace text, not just the exception message.
            callback.showMessage(Log.getStackTraceString(throwable));
          }
        });
  }

}
