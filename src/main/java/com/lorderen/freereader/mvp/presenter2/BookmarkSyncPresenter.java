/*
 * Keeps reader bookmarks and the shelf in step with the server through RxJava chains. Each
 * bookmark chain reads the local reader database, converts between the database record PBookmark
 * and the network bean BookMark, calls the injected ApiClient, and then writes the outcome back
 * locally. All four methods deliver their results to a ResultObserver on the main thread, and each
 * subscription is registered with addDisposable so the base presenter holds it. The three bookmark
 * pushes differ in three ways: which local rows they read, which endpoint they call, and what they
 * do on success (save the returned copies and clear, restore by page index, or remove by page
 * index).
 */
package com.lorderen.freereader.mvp.presenter2;

import android.content.Context;

import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.acct.Result;
import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.BookMark;
import com.lorderen.freereader.bean.BookMarks;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.bean.ShelfBookList;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.RankContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.ShelfView;
import com.lorderen.freereader.reading.data.PBookmark;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.reading.utils.ReaderDatabase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Results reach the view through ResultObserver subclasses rather than through an onData override.
 */
public class BookmarkSyncPresenter extends BasePresenter<ShelfView, Object>
        implements RankContract<ShelfView> {

    /**
     * Used only to reach the ReaderDatabase singleton and its helper; it must be injected before
     * any push method runs, because the chains read it on the io thread.
     */
    @Inject
    Context context;
    /**
     * Every network call in this class goes through this "dwtype" client, and each call returns an
     * Observable that is chained rather than awaited.
     */
    @Inject
    @Named("dwtype")
    ApiClient repository;

    /**
     * The fields above are filled by the members injector after this constructor returns, so they
     * are still null inside it.
     */
    @Inject
    public BookmarkSyncPresenter() {
    }

    /**
     * 上传本地全部书签，保存服务端返回的书签后清除本地标记书签
     */

    public void pushBookmarks(String uid) {
        // Flow: emit the local bookmarks, build one BookMarks payload, upload it for uid, and on
        // ret 0 save the server's returned list locally and clear marked rows. Unlike the two
        // state-based pushes, this source emits even an empty list, so an empty payload is still
        // uploaded.
        addDisposable(
                Observable.create(new ObservableOnSubscribe<List<PBookmark>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<PBookmark>> emitter) throws Exception {
                        // Reads the local bookmarks not marked deleted (flag 2) and emits them as
                        // a single list.
                        List<PBookmark> bookmarks = ReaderDatabase.getInstance(context)
                                .getHelper(BookmarkSyncPresenter.this.context)
                                .listActiveBookmarks();
                        emitter.onNext(bookmarks);
                    }
                })
                .map(new Function<List<PBookmark>, BookMarks>() {
                    @Override
                    public BookMarks apply(List<PBookmark> pBookmarks) throws Exception {
                        // Fields are paired crosswise (textPreview to title, bookmarkUrl to
                        // author, bookName to cover, chapterTitle to pageDesc, note to
                        // createTime). The save step below reverses these pairs, so a change on
                        // one side must be matched on the other.
                        List<BookMark> bookMarkList = new ArrayList<>();
                        for (PBookmark bm : pBookmarks) {
                            BookMark bookMark = new BookMark();
                            bookMark.setTitle(bm.getTextPreview());
                            bookMark.setAuthor(bm.getBookmarkUrl());
                            bookMark.setCover(bm.getBookName());
                            bookMark.setBookId(bm.getBookId());
                            bookMark.setChapterNum(bm.getChapterIndex());
                            // The chapterTitle slot is always sent empty; the record's chapter
                            // title travels in pageDesc instead.
                            bookMark.setChapterTitle("");
                            bookMark.setScroll(bm.getOffset());
                            bookMark.setPageDesc(bm.getChapterTitle());
                            bookMark.setCreateTime(bm.getNote());
                            bookMarkList.add(bookMark);
                        }
                        BookMarks bookMarks = new BookMarks();
                        bookMarks.setBookmarks(bookMarkList);
                        return bookMarks;
                    }
                })
                .flatMap(new Function<BookMarks, ObservableSource<Result<BookMarks>>>() {
                    @Override
                    public ObservableSource<Result<BookMarks>> apply(BookMarks bookMarks) throws Exception {
                        // Replaces the payload with the server's response; uid is the method
                        // argument captured when the chain was built.
                        return repository.uploadBookMarks(uid, bookMarks);
                    }
                })
                .map(new Function<Result<BookMarks>, Result<Boolean>>() {
                    @Override
                    public Result<Boolean> apply(Result<BookMarks> result) throws Exception {
                        // A nonzero ret stops here with a failed Result carrying the server's code
                        // and message, so nothing is saved or cleared locally.
                        if (result.getRet() != 0) {
                            return Result.failed(result.getRet(), result.getMsg());
                        }

                        List<PBookmark> pbms = new ArrayList<>();
                        // Reverses the upload pairs. The returned chapterTitle, which this method
                        // always uploads empty, lands in paragraphText.
                        for (BookMark bm : result.getResult().getBookmarks()) {
                            PBookmark pbm = new PBookmark();
                            pbm.setTextPreview(bm.getTitle());
                            pbm.setBookmarkUrl(bm.getAuthor());
                            pbm.setBookName(bm.getCover());
                            pbm.setBookId(bm.getBookId());
                            pbm.setChapterIndex(bm.getChapterNum());
                            pbm.setParagraphText(bm.getChapterTitle());
                            pbm.setChapterTitle(bm.getPageDesc());
                            pbm.setOffset(bm.getScroll());
                            pbm.setNote(bm.getCreateTime());
                            // Saved copies get flag 0, so listBookmarksByState(1) and
                            // listBookmarksByState(2) in the other push methods do not pick them up.
                            pbm.setFlag(0);
                            pbms.add(pbm);
                        }

                        // All saves run before clearMarkedBookmarks. If any save throws, map turns
                        // the stream into an error and the clear is skipped.
                        for (PBookmark pbm : pbms) {
                            ReaderDatabase.getInstance(context)
                                    .getHelper(BookmarkSyncPresenter.this.context)
                                    .saveBookmark(pbm);
                        }

                        ReaderDatabase.getInstance(context)
                                .getHelper(BookmarkSyncPresenter.this.context)
                                .clearMarkedBookmarks();
                        // Reached only after every save and the clear have returned without
                        // throwing.
                        return Result.succeed(true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Boolean>(this) {
                    @Override
                    public void showSuccess(Boolean delta) {
                        super.showSuccess(delta);
                        view.showLoading();
                    }

                    @Override
                    public void showError(String msg) {
                        // Whatever msg holds is dropped; the base handler always gets the fixed
                        // sync-failure text, and the loading indicator is hidden afterwards.
                        super.showError("同步书签失败");
                        view.hideLoading();
                    }
                })
        );
    }

    /**
     * 上传标记为 1 的书签，成功后按书签 id 更新本地记录
     */

    public void pushTypeOneBookmarks(String uid) {
        // Flow: read the state-1 rows, upload them with saveBookMarks, and on ret 0 pass their
        // page indexes to restoreBookmarks. Observable.create is lazy, so nothing is read until
        // subscribeWith runs.
        addDisposable(
                Observable.create(new ObservableOnSubscribe<List<PBookmark>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<PBookmark>> emitter) throws Exception {
                        List<PBookmark> bookmarks = ReaderDatabase.getInstance(context)
                                .getHelper(BookmarkSyncPresenter.this.context)
                                .listBookmarksByState(1);
                        // An empty state-1 set sends no request and changes nothing locally; the
                        // observer only sees completion.
                        if(bookmarks.isEmpty()){
                            emitter.onComplete();
                        }else {
                            emitter.onNext(bookmarks);
                        }
                    }
                })
                        .map(new Function<List<PBookmark>, BookMarks>() {
                            @Override
                            public BookMarks apply(List<PBookmark> pBookmarks) throws Exception {
                                // Same field pairing as in pushBookmarks; the three copies must
                                // stay in step.
                                List<BookMark> bookMarkList = new ArrayList<>();
                                for (PBookmark bm : pBookmarks) {
                                    BookMark bookMark = new BookMark();
                                    bookMark.setTitle(bm.getTextPreview());
                                    bookMark.setAuthor(bm.getBookmarkUrl());
                                    bookMark.setCover(bm.getBookName());
                                    bookMark.setBookId(bm.getBookId());
                                    bookMark.setChapterNum(bm.getChapterIndex());
                                    bookMark.setChapterTitle("");
                                    bookMark.setScroll(bm.getOffset());
                                    bookMark.setPageDesc(bm.getChapterTitle());
                                    bookMark.setCreateTime(bm.getNote());
                                    bookMarkList.add(bookMark);
                                }
                                BookMarks bookMarks = new BookMarks();
                                bookMarks.setBookmarks(bookMarkList);
                                return bookMarks;
                            }
                        })
                        .flatMap(new Function<BookMarks, ObservableSource<Result<Object>>>() {
                            @Override
                            public ObservableSource<Result<Object>> apply(BookMarks bookMarks) throws Exception {
                                // Only ret and msg of this untyped response are read below; its
                                // payload is ignored.
                                return repository.saveBookMarks(uid, bookMarks);
                            }
                        })
                        .map(new Function<Result<Object>, Result<Boolean>>() {
                            @Override
                            public Result<Boolean> apply(Result<Object> result) throws Exception {
                                // On failure the state-1 rows are left untouched, so a later call
                                // uploads them again.
                                if (result.getRet() != 0) {
                                    return Result.failed(result.getRet(), result.getMsg());
                                }


                                // The state-1 rows are queried again when the response arrives
                                // rather than reusing the uploaded list, so the indexes reflect
                                // the rows present at that moment.
                                List<PBookmark> bookmarks = ReaderDatabase.getInstance(context)
                                        .getHelper(BookmarkSyncPresenter.this.context)
                                        .listBookmarksByState(1);
                                // restoreBookmarks receives page indexes, not row ids. For
                                // example, rows with pageIndex 3 and 7 yield [3, 7], and repeated
                                // indexes are kept as-is.
                                List<Integer> indexes = new ArrayList<>();
                                for(PBookmark bookmark:bookmarks){
                                    indexes.add(bookmark.getPageIndex());
                                }
                                ReaderDatabase.getInstance(context)
                                        .getHelper(BookmarkSyncPresenter.this.context).
                                        restoreBookmarks(indexes);

                                // Reported as success even when the re-query found no rows and an
                                // empty list was passed.
                                return Result.succeed(true);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResultObserver<Boolean>(this))
        );
    }

    /**
     * 上传标记为 2 的书签，成功后按书签 id 删除本地记录
     */

    public void pushTypeTwoBookmarks(String uid) {
        // Mirrors pushTypeOneBookmarks for state 2: upload with updateBookMarks, then on ret 0
        // remove the local rows by page index.
        addDisposable(
                Observable.create(new ObservableOnSubscribe<List<PBookmark>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<PBookmark>> emitter) throws Exception {
                        List<PBookmark> bookmarks = ReaderDatabase.getInstance(context)
                                .getHelper(BookmarkSyncPresenter.this.context)
                                .listBookmarksByState(2);
                        // An empty set completes without emitting, so updateBookMarks is never
                        // called.
                        if(bookmarks.isEmpty()){
                            emitter.onComplete();
                        }else {
                            emitter.onNext(bookmarks);
                        }
                    }
                })
                        .map(new Function<List<PBookmark>, BookMarks>() {
                            @Override
                            public BookMarks apply(List<PBookmark> pBookmarks) throws Exception {
                                // Conversion identical to the other two pushes.
                                List<BookMark> bookMarkList = new ArrayList<>();
                                for (PBookmark bm : pBookmarks) {
                                    BookMark bookMark = new BookMark();
                                    bookMark.setTitle(bm.getTextPreview());
                                    bookMark.setAuthor(bm.getBookmarkUrl());
                                    bookMark.setCover(bm.getBookName());
                                    bookMark.setBookId(bm.getBookId());
                                    bookMark.setChapterNum(bm.getChapterIndex());
                                    bookMark.setChapterTitle("");
                                    bookMark.setScroll(bm.getOffset());
                                    bookMark.setPageDesc(bm.getChapterTitle());
                                    bookMark.setCreateTime(bm.getNote());
                                    bookMarkList.add(bookMark);
                                }
                                BookMarks bookMarks = new BookMarks();
                                bookMarks.setBookmarks(bookMarkList);
                                return bookMarks;
                            }
                        })
                        .flatMap(new Function<BookMarks, ObservableSource<Result<Object>>>() {
                            @Override
                            public ObservableSource<Result<Object>> apply(BookMarks bookMarks) throws Exception {
                                return repository.updateBookMarks(uid, bookMarks);
                            }
                        })
                        .map(new Function<Result<Object>, Result<Boolean>>() {
                            @Override
                            public Result<Boolean> apply(Result<Object> result) throws Exception {
                                // A failed response removes nothing, so the state-2 rows stay
                                // queued for the next call.
                                if (result.getRet() != 0) {
                                    return Result.failed(result.getRet(), result.getMsg());
                                }

                                // Re-read when the response arrives, as in the state-1 path. For
                                // example, rows with pageIndex 2 and 5 give removeBookmarks the
                                // list [2, 5].
                                List<PBookmark> bookmarks = ReaderDatabase.getInstance(context)
                                        .getHelper(BookmarkSyncPresenter.this.context)
                                        .listBookmarksByState(2);
                                List<Integer> indexes = new ArrayList<>();
                                for(PBookmark bookmark:bookmarks){
                                    indexes.add(bookmark.getPageIndex());
                                }
                                // Local rows are removed only after the server returned ret 0.
                                ReaderDatabase.getInstance(context)
                                        .getHelper(BookmarkSyncPresenter.this.context).
                                        removeBookmarks(indexes);

                                return Result.succeed(true);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResultObserver<>(this))
        );
    }

    /**
     * 上传书架书籍列表
     */

    public void uploadShelfBooks() {
        // The user and the shelf list are read on the calling thread before the chain starts; only
        // the upload runs on the io scheduler. The token is read directly, so a current user must
        // exist.
        AccountUser user = AccountManager.getInstance().getUser();
        List<ShelfBook> shelfBooks = BookRepository.getInstance().getShelfBooks();
        ShelfBookList shelfBookList = new ShelfBookList();
        shelfBookList.setShelfBooks(shelfBooks);
        // Authenticates with the account token, not with a uid as the bookmark pushes do.
        addDisposable(
                repository.uploadShelf(user.getToken(), shelfBookList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResultObserver<ShelfBookList>(this) {
                            @Override
                            public void showSuccess(ShelfBookList result) {
                                super.showSuccess(result);
                                // The view is refreshed with the shelf list from the response, not
                                // with the list that was sent.
                                view.showShelfBooks(result.getShelfBooks());
                            }
                        })
        );
    }
}
