package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.bean.RankBooks;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.CategoryInteractor;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Both named clients are injected into fields after construction, so they are still null inside
 * the constructor.
 */
public class RankBooksInteractor implements CategoryInteractor<List<RankBooks.RankingBean.BooksBean>> {

  @Inject @Named("dwtype")
  ApiClient dwDataSource;
  @Inject @Named("zstype")
  ApiClient zsDataSource;

  @Inject public RankBooksInteractor() {
  }

  @Override
  public Disposable loadCategory(String key, final Callback<List<RankBooks.RankingBean.BooksBean>> callback) {
    return null;
  }

}
