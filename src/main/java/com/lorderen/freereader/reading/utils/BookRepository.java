/*
 * Manages a reader app's local book storage: one shared instance sends shelf, history and
 * reading-progress reads and writes to a database helper, and keeps chapter text, chapter lists
 * and an ad configuration as files under the app's files directory. Chapter bodies go in
 * books/<bookId>/<index>.txt, the chapter list as JSON in books/<bookId>.chapter, and the config
 * as JSON in config/d6.cfg. addBookToShelf ties these together: on a background thread it fetches
 * the chapter list from one ApiClient and falls back to the other, saves the list and the first
 * chapter, then adds a shelf row and reports the outcome on the main thread. Download checks
 * compare database counters with the files on disk.
 */
package com.lorderen.freereader.reading.utils;

import android.util.Log;

import com.lorderen.device.util.IoUtil;
import com.lorderen.device.util.Logger;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.AdConfigBean;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.reading.data.PBook;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BookRepository {
    private static final String TAG = BookRepository.class.getSimpleName();

    /**
     * Both ApiClient fields carry injection annotations, but the constructor also assigns them
     * from the app component, so they are set even when no injector runs.
     */
    @Inject
    @Named("dwtype")
    ApiClient dwDataSource;

    @Inject
    @Named("zstype")
    ApiClient zsDataSource;

    /**
     * Ends with a separator, so callers append the book id directly; for book "123", chapter 4
     * resolves to <filesDir>/books/123/4.txt. It is evaluated when the class loads, so the
     * application context must already exist by then.
     */
    public static final String booksPath = APPApplication.getContext().getFilesDir() + File.separator + "books" + File.separator;
    /**
     * Folder that holds d6.cfg for saveAdConfig and loadAdConfig.
     */
    public static final String configPath = APPApplication.getContext().getFilesDir() + File.separator + "config" + File.separator;
    /**
     * Static, but assigned only in the constructor; getBookDao reads it under the instance lock,
     * while several methods read the field directly.
     */
    private static ReaderDatabase.DbHelper bookDao = null;

    private static BookRepository instance;

    /**
     * The lock is taken only while no instance exists yet; the first call also runs the
     * constructor, which opens the database helper and creates the storage folders.
     */
    public static BookRepository getInstance() {
        if (instance == null) {
            synchronized (BookRepository.class) {
                if (instance == null) {
                    instance = new BookRepository();
                }
            }
        }
        return instance;
    }

    private BookRepository() {
        bookDao = ReaderDatabase.getInstance(APPApplication.getContext()).getHelper(APPApplication.getContext());
        dwDataSource = APPApplication.getInstance().getAppComponent().dwDataBean();
        zsDataSource = APPApplication.getInstance().getAppComponent().zsDataBean();

        //检查文件夹是否存在
        File file = new File(booksPath);
        if(!file.exists()) {
            file.mkdirs();
        }

        // Builds the same path as configPath.
        file = new File(APPApplication.getContext().getFilesDir() + File.separator + "config" + File.separator);
        if(!file.exists()) {
            file.mkdirs();
        }
    }

    private synchronized ReaderDatabase.DbHelper getBookDao() {
        return bookDao;
    }

    /**
     * Returns true only when the folder was missing and mkdirs created it; an existing folder or
     * an exception returns false, and saveChapter relies on this to spot a book's first cached
     * chapter.
     */
    private boolean makeBookDir(String bookId) {
        try {
            File file = new File(booksPath + bookId);
            if (!file.exists()) return file.mkdirs();

        } catch (Exception e) {
            Logger.logError(TAG, Log.getStackTraceString(e));
        }
        return false;
    }

    public PBook createPBook(String bookName, String bookId, int chapterIndex) {
        // Arguments in order: chapter index, id, name, the chapter's .txt path under booksPath, a
        // starting progress of "0.0%", then 0, "-1" and "txt"; the file is not checked for
        // existence.
        return new PBook(chapterIndex, bookId, bookName, booksPath + bookId + File.separator + chapterIndex + ".txt", "0.0%", 0, "-1", "txt");
    }

    /**=======================================操作书籍======================================**/
    public void saveShelfBook(ShelfBook book) {
        bookDao.addToShelf(book);
    }

    public void saveChapterIndex(String bookId, int watched) {
        getBookDao().setChapter(bookId, watched);
    }

    public void saveLastRead(String bookId, long lastReadTime) {
        bookDao.setUpdateTime(bookId, lastReadTime);
    }

    public void saveBookText(String bookId, String lastText) {
        getBookDao().setLastContent(bookId, lastText);
    }

    public void saveChapter(String bookName, String bookId, int chapterIndex, String chapterName, int chapterSum, String chapterBody) {
        try {
            //创建书籍文件夹
            if (makeBookDir(bookId)) {
                // On a new book, a cache row with index 0 and the full chapter sum is written
                // before the body; saveCache is then called again below with the real index.
                getBookDao().saveCache(bookName, bookId, 0, chapterSum, false);
            }

            // The boolean result is not checked, so saveCache below runs whether or not the file
            // write succeeded.
            saveChapterContent(bookId, chapterName, chapterIndex, chapterBody);
            getBookDao().saveCache(bookName, bookId, chapterIndex, chapterSum, false);
        } catch (Exception e) {
            Logger.logError(TAG, Log.getStackTraceString(e));
        }
    }

    public void addBookToShelf(final String bookId, final String bookName, final String bookAuthor, final String coverUrl) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                // subscribe runs on the io scheduler set further down, so these blocking network
                // calls stay off the main thread.
                JsonObject bookChaptersStr = dwDataSource.fetchChaptersSync(bookId);
                // Switches to the second source when the first response is null, its mixToc is
                // JSON null, or its chapters array is empty.
                if (bookChaptersStr == null || bookChaptersStr.get("mixToc").isJsonNull() || bookChaptersStr.get("mixToc").getAsJsonObject().get("chapters").getAsJsonArray().size() == 0) {
                    //第一个数据源没有此书时，改用第二个数据源
                    bookChaptersStr = zsDataSource.fetchChaptersSync(bookId);
                }

                // If the fallback also returns null, Gson yields null and the else branch emits
                // false.
                BookChapters bookChapters = APPApplication.gsonInstance().fromJson(bookChaptersStr, BookChapters.class);
                if (bookChapters != null && bookChapters.getMixToc() != null && bookChapters.getMixToc().getChapters().size() != 0) {
                    //storage chapters info
                    BookRepository.getInstance().saveChapters(bookId, bookChapters);
                    // Each '&' in the first chapter link becomes '@' before it goes to the first
                    // client; the fallback call below gets the raw link.
                    String encodeLink = bookChapters.getMixToc().getChapters().get(0).getLink().replaceAll("&", "@");
                    JsonObject result = dwDataSource.fetchJsonSync(bookId, encodeLink);
                    // Falls back unless the response holds a "chapter" object whose "body" is
                    // present and not JSON null.
                    if (result == null || !result.has("chapter") || !result.get("chapter").isJsonObject() || !result.getAsJsonObject("chapter").has("body") || result.getAsJsonObject("chapter").get("body").isJsonNull()) {
                        result = zsDataSource.fetchBookInfoRaw(bookChapters.getMixToc().getChapters().get(0).getLink());
                    }

                    ChapterContent contents = APPApplication.gsonInstance().fromJson(result, ChapterContent.class);
                    // Caches chapter 0 and records the list size as the chapter sum; a 120-chapter
                    // list gives 0.txt and a sum of 120.
                    BookRepository.getInstance().saveChapter(bookName, bookId, 0, bookChapters.getMixToc().getChapters().get(0).getTitle(), bookChapters.getMixToc().getChapters().size(), contents.getChapter().getBody());

                    //加入书架
                    BookRepository.this.saveShelfBook(new ShelfBook(bookId,
                            coverUrl, bookName, bookAuthor, System.currentTimeMillis(), -1,
                            bookChapters.getMixToc().getChapters().size(),
                            System.currentTimeMillis(),
                            bookChapters.getMixToc().getChapters().get(bookChapters.getMixToc().getChapters().size() - 1).getTitle()));
                    // Reached only after the shelf row is written; that row's last field is the
                    // title of the final chapter in the list (index 119 of 120), and both time
                    // fields take the current clock.
                    emitter.onNext(true);
                }else {
                    // Neither source gave a usable chapter list, so nothing is saved.
                    emitter.onNext(false);
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean s) throws Exception {
                        // true only on the path that saved the chapter and the shelf row.
                        if(s) {
                            DialogUIUtils.showBottomToast("已加入书架");
                        }else {
                            DialogUIUtils.showBottomToast("很抱歉，暂无书籍章节内容");
                        }

                        // Posted for both outcomes so shelf listeners refresh; an exception in
                        // subscribe goes to the error consumer below instead, which only logs, so
                        // no toast or ShelfEvent is sent then.
                        RxBus.getDefault().post(new ShelfEvent());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logError(TAG, Log.getStackTraceString(throwable));
                    }
                });
    }

    public void setBookFlag(String bookId, boolean flag) {
        bookDao.setGgFlag(bookId, flag);
    }

    /**
     * Serialises the whole bean to JSON in config/d6.cfg, replacing earlier content; returns true
     * only when every write step finishes without an exception.
     */
    public boolean saveAdConfig(AdConfigBean adConfigBean) {
        boolean flag = false;
        OutputStreamWriter streamWriter = null;

        try {
            File file = new File(configPath + "d6.cfg");
            if (!file.exists()) file.createNewFile();
            streamWriter = new OutputStreamWriter(new FileOutputStream(file));
            BufferedWriter bufferedWriter = new BufferedWriter(streamWriter);
            bufferedWriter.write(APPApplication.gsonInstance().toJson(adConfigBean));
            // The flush pushes buffered text to the file before the streams close; the finally
            // block closes the writer again quietly.
            bufferedWriter.flush();
            streamWriter.close();
            bufferedWriter.close();
            flag = true;
        } catch (Exception e) {

        } finally {
            IoUtil.closeQuietly(streamWriter);
        }
        return flag;
    }

    public boolean isBookFlagSet(String bookId) {
        return bookDao.isGgEnabled(bookId);
    }

    /**
     * The list is stored beside the book folder, not inside it, so the folder entry count in
     * isBookDownloaded includes only chapter files.
     */
    public boolean saveChapters(String bookId, BookChapters bookChapters) {
        boolean flag = true;
        OutputStreamWriter streamWriter = null;

        try {
            File file = new File(booksPath + bookId + ".chapter");
            if(!file.exists()) file.createNewFile();
            streamWriter = new OutputStreamWriter(new FileOutputStream(file));
            BufferedWriter bufferedWriter = new BufferedWriter(streamWriter);
            bufferedWriter.write(APPApplication.gsonInstance().toJson(bookChapters));
            bufferedWriter.flush();
            streamWriter.close();
            bufferedWriter.close();

        } catch (Exception e) {
            Logger.logError(TAG, Log.getStackTraceString(e));
            flag = false;
        } finally {
            IoUtil.closeQuietly(streamWriter);
        }
        return flag;
    }

    public boolean saveChapterContent(String bookId, String chapterName, int chapterIndex, String chapterBody) {
        boolean flag = true;
        OutputStreamWriter streamWriter = null;
        try {
            // The book folder must already exist (saveChapter creates it first); otherwise
            // createNewFile throws and false is returned.
            File file = new File(booksPath + bookId + File.separator + chapterIndex + ".txt");
            if(!file.exists()) file.createNewFile();
            // Opened in overwrite mode, so saving the same index again replaces the earlier title
            // and body. Text is encoded as GB2312, and readers must decode it with the same
            // charset.
            streamWriter = new OutputStreamWriter(new FileOutputStream(file), Charset.forName("GB2312"));
            BufferedWriter bufferedWriter = new BufferedWriter(streamWriter);
            // Layout: the first line holds the chapter title, and the rest of the file is the
            // body.
            bufferedWriter.write(chapterName + "\n");
            bufferedWriter.write(chapterBody);
            bufferedWriter.flush();
            streamWriter.close();
            bufferedWriter.close();
        } catch (Exception e) {
            Logger.logError(TAG, Log.getStackTraceString(e));
            flag = false;
        } finally {
            IoUtil.closeQuietly(streamWriter);
        }

        return flag;
    }

    public List<ShelfBook> getShelfBooks() {
        return getBookDao().listBookshelf();
    }

    public void updateShelfBook(ShelfBook shelfBook) {
        bookDao.insertHistory(shelfBook);
    }

    public void updateBookStatus(String bookId, int chapterCount) {
        getBookDao().setChapterSum(bookId, chapterCount);
    }

    public void updateBookTime(String bookId, long lastReadTime) {
        getBookDao().setReadTime(bookId, lastReadTime);
    }

    /**
     * True only when the folder exists and its entry count equals the stored chapter sum; with a
     * sum of 120, 120 files give true and 119 give false. Any other file in the folder also
     * counts.
     */
    public boolean isBookDownloaded(String bookId) {
        boolean containsAllChapter = false;

        //查询书籍存在的章节数
        File folder = new File(booksPath + bookId);
        if (folder.exists()) {
            int chapters = folder.list().length;
            if (getBookDao().getCachedChapterSum(bookId) == chapters) {
                containsAllChapter = true;
            }
        }

        return containsAllChapter;
    }

    public List<ShelfBook> getRecentShelfBooks() {
        return getBookDao().listHistory();
    }

    public boolean hasBook(String bookId) {
        return getBookDao().hasBook(bookId);
    }

    /**
     * Checks only that the file exists, not its content.
     */
    public boolean isChapterCached(String bookId, int chapterIndex) {
        File file = new File(booksPath + bookId + File.separator + chapterIndex + ".txt");
        return file.exists();
    }

    public ShelfBook getShelfBook(String bookId) {
        return getBookDao().loadBook(bookId);
    }

    public List<String> getBookIds() {
        return getBookDao().listBookIds();
    }

    /**
     * Returns null when the file is missing or when reading or parsing throws; text is read in the
     * platform default charset, and lines are rejoined with "\n".
     */
    public AdConfigBean loadAdConfig() {
        FileInputStream inputStream = null;
        try {
            File file = new File(configPath + "d6.cfg");
            String jsons = "";
            if (!file.exists()) return null;
            inputStream = new FileInputStream(file);
            InputStreamReader streamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(streamReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                jsons = jsons + line + "\n";
            }
            return APPApplication.gsonInstance().fromJson(jsons, AdConfigBean.class);
        } catch (Exception e) {
            Logger.logError(TAG, Log.getStackTraceString(e));
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public void removeBook(String bookId) {
        getBookDao().removeFromShelf(bookId);
    }

    public void deleteBookRecord(String bookId) {
        getBookDao().removeFromHistory(bookId);
    }

    /**
     * Reads the watched counter, adds one and writes it back; 5 becomes 6.
     */
    public void incrementChapterCount(String bookId) {
        int watchCount = getChapterIndex(bookId);
        watchCount++;

        getBookDao().setWatched(bookId, watchCount);
    }

    /**
     * Returns the watched counter that incrementChapterCount advances; saveChapterIndex writes
     * through setChapter instead.
     */
    public int getChapterIndex(String bookId) {
        return getBookDao().getWatched(bookId);
    }

    public int getDownloadedChapters(String bookId) {
        return getBookDao().getCachedChapter(bookId);
    }

    public int getShelfChapter(String bookId) {
        return getBookDao().getShelfChapter(bookId);
    }

    public int getTotalChapters(String bookId) {
        return getBookDao().getCachedChapterSum(bookId);
    }

    public boolean isBookDirExists(String bookId) {
        File file = new File(booksPath + bookId);
        return file.exists();
    }

    /**
     * Compares only the two database counters, unlike isBookDownloaded, which counts files on
     * disk.
     */
    public boolean isBookFullyCached(String bookId) {
        return getBookDao().getCachedChapter(bookId) == getBookDao().getCachedChapterSum(bookId);
    }

    public BookChapters loadChapters(String bookId) {
        FileInputStream inputStream = null;
        try {
            File file = new File(booksPath + bookId + ".chapter");
            String jsons = "";
            // A missing list file is created empty; Gson returns null for empty input, so the
            // method returns null then, as it does on any exception.
            if (!file.exists()) file.createNewFile();
            inputStream = new FileInputStream(file);
            if (inputStream != null) {
                InputStreamReader streamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    jsons = jsons + line + "\n";
                }
                return APPApplication.gsonInstance().fromJson(jsons, BookChapters.class);
            }
        } catch (Exception e) {
            Logger.logError(TAG, Log.getStackTraceString(e));
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Deletes only the chapter list file; the book's chapter folder and its database rows stay.
     */
    public void deleteChapterFile(String bookId) {
        try {
            File file = new File(booksPath + bookId + ".chapter");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            Logger.logError(TAG, Log.getStackTraceString(e));
        }
    }
}
