/*
 * Reads bookmarks from the local ReaderDatabase on the IO scheduler and returns them newest first
 * through a ResultObserver on the main thread. loadBookmarks groups all active bookmarks by book
 * id and keeps one per book, while loadReadRecord lists every bookmark of a single book. Both
 * share one comparator, which orders bookmarks by a timestamp parsed from each note with the
 * shared dateFormat. Both need the injected context before they run.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.content.Context;

import com.lorderen.freereader.acct.Result;
import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.ReadRecordInteractor;
import com.lorderen.freereader.reading.data.PBookmark;
import com.lorderen.freereader.reading.utils.ReaderDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BookmarkInteractor implements ReadRecordInteractor {

  /**
   * Set by the members injector. It is used both to get the ReaderDatabase instance and to get its
   * helper.
   */
  @Inject Context context;

  /**
   * A note must begin with text in this pattern to get a real timestamp. Any other note counts as
   * unparseable.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  // newest bookmark first
  private Comparator dateComparator = new Comparator() {
    @Override public int compare(Object o, Object o1) {
      return compareBookmarks((PBookmark) o, (PBookmark) o1);
    }

    // Returns 1 when o1 is older, which places newer notes first. Notes that fail to parse sort
    // after all parseable ones and compare as equal to each other.
    public int compareBookmarks(PBookmark o1, PBookmark o2) {
      long t1 = parseTime(o1);
      long t2 = parseTime(o2);
      // Example: t1 = 100 and t2 = 200 gives 1, so o1 sorts after o2 and the newer bookmark comes
      // first.
      return t1 < t2 ? 1 : (t1 == t2 ? 0 : -1);
    }

    private long parseTime(PBookmark bookmark) {
      try {
        Date d = dateFormat.parse(bookmark.getNote());
        return d.getTime();
      }
      catch (ParseException e) {
        e.printStackTrace();
        return Long.MIN_VALUE;
      }
    }
  };

  @Inject
  public BookmarkInteractor() {
  }

  public Disposable loadBookmarks(
      final Callback callback) {
    return Observable.create(new ObservableOnSubscribe<Result<List<PBookmark>>>() {
      @Override public void subscribe(@NonNull ObservableEmitter<Result<List<PBookmark>>> emitter)
          throws Exception {
        List<PBookmark> bookmarks = ReaderDatabase.getInstance(context).getHelper(context)
                                                  .listActiveBookmarks();
        // group bookmarks by book id
        Map<String, List<PBookmark>> booksMap = new HashMap<>();
        List<PBookmark> bookmarks1;
        for (PBookmark bookmark : bookmarks) {
          String bid = bookmark.getBookId();
          bookmarks1 = booksMap.get(bid);
          // A list is created only when its first bookmark arrives, so no group is ever empty.
          if (bookmarks1 == null) {
            bookmarks1 = new ArrayList<>();
            booksMap.put(bid, bookmarks1);
          }
          bookmarks1.add(bookmark);
        }
        List<PBookmark> latest = new ArrayList<>();
        // get the first is the latest
        for (Object s : booksMap.keySet()) {
          bookmarks1 = booksMap.get(s);
          Collections.sort(bookmarks1, dateComparator);
          // After the sort, index 0 is the newest bookmark of that book. Groups always hold at
          // least one entry, so get(0) cannot fail.
          PBookmark bookmark = bookmarks1.get(0);
          // The kept bookmark's version is overwritten with its book's bookmark count, e.g. three
          // bookmarks give version 3. This changes the object read from the database.
          bookmark.setVersion(bookmarks1.size());
          latest.add(bookmark);
        }
        // Sorting the per-book picks again orders the books by their newest bookmark.
        Collections.sort(latest, dateComparator);
        // An empty database yields an empty list, which is still reported as success.
        emitter.onNext(Result.succeed(latest));
      }
    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResultObserver(callback));
  }

  @Override
  public Disposable loadReadRecord(final String bookId, final Callback callback) {
    return Observable.create(new ObservableOnSubscribe<Result<List<PBookmark>>>() {
      @Override public void subscribe(@NonNull ObservableEmitter<Result<List<PBookmark>>> emitter)
          throws Exception {
        List<PBookmark> bookmarks = ReaderDatabase.getInstance(context).getHelper(context)
                                                  .listBookmarksForBook(bookId);
        // Sorts in place the list returned by the helper.
        Collections.sort(bookmarks, dateComparator);
        emitter.onNext(Result.succeed(bookmarks)); }
    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResultObserver(callback));
  }

}
