/*
 * Loads a book's chapter list from the BookRepository singleton on the IO scheduler and hands it
 * to the callback on the Android main thread. Through the RankingInteractor contract,
 * loadRanking's bookId is the book whose chapters are fetched. Failures reach the callback's
 * showMessage as a full stack-trace string.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.Log;

import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.RankingInteractor;
import com.lorderen.freereader.reading.utils.BookRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class BookChaptersInteractor implements RankingInteractor {

  @Inject BookChaptersInteractor() {
  }

  @Override
  public Disposable loadRanking(final String bookId, final Callback callback) {
    return Observable.create(new ObservableOnSubscribe<BookChapters>() {
      // Emits a single onNext with no onComplete. An exception thrown by loadChapters is caught by
      // Observable.create and routed to the error consumer below.
      @Override public void subscribe(@NonNull ObservableEmitter<BookChapters> emitter) throws Exception { emitter.onNext(BookRepository.getInstance().loadChapters(bookId)); }
    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BookChapters>() {
                      @Override public void accept(@NonNull BookChapters bookChapters) throws Exception {
                        callback.onData(bookChapters);
                      }
                    }, new Consumer<Throwable>() {
                      @Override public void accept(@NonNull Throwable throwable) throws Exception {
                        // Log.getStackTraceString turns the throwable into multi-line text, so the
                        // callback receives the whole trace, not just the message.
                        callback.showMessage(Log.getStackTraceString(throwable));
                      }
                    });
  }
}
