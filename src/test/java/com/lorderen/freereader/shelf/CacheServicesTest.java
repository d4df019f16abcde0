/*
 * Robolectric tests for DownloadService, UpdateBookServer and DeleteRecordServer, each built with
 * Robolectric.buildService and started with the extras its callers send. Each test starts from
 * Steps.freshProcess and seeds BookRepository, in most tests with a catalogue fetched from the
 * book server through the app component. The download and update tests listen on RxBus for
 * CacheEvent or UpdateEvent. The services do their work after startCommand returns, so the tests
 * poll with waitFor until an event or a stored state shows the work is done. They then check
 * chapter files, book flags, shelf records or SharedPreferences.
 */
package com.lorderen.freereader.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.mvp.eventbus.CacheEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.UpdateEvent;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.reading.utils.DeleteRecordServer;
import com.lorderen.freereader.reading.utils.DownloadService;
import com.lorderen.freereader.reading.utils.UpdateBookServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The background services, started with the extras their callers send. */
@RunWith(RobolectricTestRunner.class)
public class CacheServicesTest extends WithBookServer {
    @Before
    public void freshProcess() throws Exception {
        Steps.freshProcess();
    }

    /**
     * Blocks for the first emission of the server's chapter index and converts it to BookChapters
     * with the app's Gson, so a test can save the catalogue as is or trim it first.
     */
    private static BookChapters catalogue(String bookId) {
        JsonObject toc = APPApplication.getInstance().getAppComponent().dwDataBean().fetchChapterIndex(bookId).blockingFirst();
        return APPApplication.gsonInstance().fromJson(toc, BookChapters.class);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 50 times with a 100 ms settle each time, which caps the wait at about 5
        // seconds. On timeout it returns quietly and leaves the assertions that follow to fail.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) Jobs.settle(100);
    }

    /** The reader's "cache" starts the download of every chapter not cached yet. */
    @Test
    public void downloadServiceCachesWholeBook() throws Exception {
        String book = "sk-1007";
        BookChapters chapters = catalogue(book);
        // The catalogue must be saved before the service starts. Chapter 0 is saved here with
        // known text, so the file check below can show it was kept as it was.
        BookRepository.getInstance().saveChapters(book, chapters);
        BookRepository.getInstance().saveChapter("江湖夜雨十年灯", book, 0, "第一章 夜雨", 3, "已读过的正文");
        List<CacheEvent> events = new CopyOnWriteArrayList<>();
        // A CopyOnWriteArrayList lets the polling lambda read the list while the subscriber adds
        // events to it.
        RxBus.getDefault().toObservable(CacheEvent.class).subscribe(events::add);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("bookId", book).putExtra("bookName", "江湖夜雨十年灯").putExtra("isGg", true);
        // create() and then startCommand run the service's start with flags 0 and start id 1;
        // get() keeps the instance for the stop check at the end.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        // The download counts as finished when the last CacheEvent reports a percent of 1.0.
        waitFor(() -> !events.isEmpty() && events.get(events.size() - 1).getPercent() == 1.0f);

        assertEquals(1.0f, events.get(events.size() - 1).getPercent(), 0f);
        assertEquals(book, events.get(events.size() - 1).getBookId());
        for (int i = 0; i < 3; i++) assertTrue("chapter " + i, BookRepository.getInstance().isChapterCached(book, i));
        // Chapter files are stored in GB2312 as the title, a newline and the body. Chapter 0 still
        // holds the text saved before the start, so it was not fetched again.
        String first = new String(Files.readAllBytes(new File(BookRepository.booksPath + book + "/0.txt").toPath()),
                Charset.forName("GB2312"));
        assertEquals("第一章 夜雨\n已读过的正文", first);
        String third = new String(Files.readAllBytes(new File(BookRepository.booksPath + book + "/2.txt").toPath()),
                Charset.forName("GB2312"));
        // Chapter 2 had no local copy, so its text here came from the download.
        assertTrue(third, third.startsWith("第三章 灯\n"));
        assertTrue(BookRepository.getInstance().isBookDownloaded(book));
        assertTrue(BookRepository.getInstance().isBookFlagSet(book));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * A chapter that neither source serves ends the download with an error: the service stops, and
     * a later "cache" for the book, once its catalogue is right, downloads it.
     */
    @Test
    public void downloadServiceStopsAfterFailedChapterAndTakesNextRequest() throws Exception {
        String book = "sk-1007";
        // A fourth chapter is appended whose link, book + "/3", neither source serves, so the
        // download meets a chapter it cannot fetch.
        JsonObject toc = APPApplication.getInstance().getAppComponent().dwDataBean().fetchChapterIndex(book).blockingFirst();
        JsonObject missing = new JsonObject();
        missing.addProperty("title", "第四章 未写");
        missing.addProperty("link", book + "/3");
        toc.getAsJsonObject("mixToc").getAsJsonArray("chapters").add(missing);
        BookRepository.getInstance().saveChapters(book, APPApplication.gsonInstance().fromJson(toc, BookChapters.class));
        List<CacheEvent> events = new CopyOnWriteArrayList<>();
        RxBus.getDefault().toObservable(CacheEvent.class).subscribe(events::add);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("bookId", book).putExtra("bookName", "江湖夜雨十年灯").putExtra("isGg", true);
        // The controller is kept so that the same service instance can be sent a second start
        // command later.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // A failed run leaves the book's flag unset.
        assertFalse(BookRepository.getInstance().isBookFlagSet(book));

        // The server catalogue without the extra chapter replaces the broken one before the second
        // request.
        BookRepository.getInstance().saveChapters(book, catalogue(book));
        // Start id 2 reaches the instance that already stopped itself, as a later cache request
        // would.
        service.startCommand(0, 2);
        waitFor(() -> !events.isEmpty() && events.get(events.size() - 1).getPercent() == 1.0f);
        assertEquals(1.0f, events.get(events.size() - 1).getPercent(), 0f);
        assertTrue(BookRepository.getInstance().isBookFlagSet(book));
    }

    /** At start, shelf books that gained chapters on the server get the new catalogue. */
    @Test
    public void updateServiceRefreshesBooksWithNewChapters() throws Exception {
        BookChapters chapters = catalogue("fr1001"); // 4 chapters on the server, 2 known here
        // Clearing subList(2, 4) removes the chapters at indexes 2 and 3, leaving the first two as
        // the locally known catalogue.
        chapters.getMixToc().getChapters().subList(2, 4).clear();
        BookRepository.getInstance().saveChapters("fr1001", chapters);
        BookRepository.getInstance().saveChapter("青云剑录", "fr1001", 0, "第一章 断剑", 2, "正文");
        BookRepository.getInstance().saveShelfBook(new ShelfBook("fr1001", "/covers/fr1001.jpg", "青云剑录", "林远舟",
                1L, 0, 2, 1L, "第二章 上山"));
        // a finished book is not checked
        BookRepository.getInstance().saveChapter("江湖夜雨十年灯", "sk-1007", 0, "第一章 夜雨", 1, "正文");
        // Setting the flag is what makes sk-1007 count as finished, so its record must come out of
        // the run unchanged.
        BookRepository.getInstance().setBookFlag("sk-1007", true);
        BookRepository.getInstance().saveShelfBook(new ShelfBook("sk-1007", "", "江湖夜雨十年灯", "燕归来",
                1L, 0, 1, 1L, ""));
        List<UpdateEvent> events = new CopyOnWriteArrayList<>();
        RxBus.getDefault().toObservable(UpdateEvent.class).subscribe(events::add);

        // The update service is started with no extras.
        Robolectric.buildService(UpdateBookServer.class, new Intent(RuntimeEnvironment.getApplication(), UpdateBookServer.class))
                .create().startCommand(0, 1);
        // The test waits for the first UpdateEvent only.
        waitFor(() -> !events.isEmpty());

        // A single event is expected, and it lists only the book that gained chapters.
        assertEquals(1, events.size());
        assertEquals(List.of("fr1001"), events.get(0).getUpdateList());
        assertEquals(4, BookRepository.getInstance().loadChapters("fr1001").getMixToc().getChapters().size());
        ShelfBook updated = BookRepository.getInstance().getShelfBook("fr1001");
        assertEquals(4, updated.getChapterSum());
        assertEquals("第四章 剑意", updated.getLastContent());
        // The update time moves past the seeded value of 1, and the last chapter title becomes
        // that of the fourth chapter.
        assertTrue(updated.getUpdatetime() > 1L);
        // A refreshed catalogue does not set the book's flag.
        assertFalse(BookRepository.getInstance().isBookFlagSet("fr1001"));
        assertEquals(1, BookRepository.getInstance().getShelfBook("sk-1007").getChapterSum());
    }

    /** Leaving the reader drops the saved positions of the book's other chapter files. */
    @Test
    public void deleteRecordServiceKeepsOnlyCurrentChapterPosition() throws Exception {
        String dir = BookRepository.booksPath + "sk-1007/";
        SharedPreferences pp = RuntimeEnvironment.getApplication().getSharedPreferences("pp", 0);
        // Keys are chapter file paths mapped to saved positions. A key from another book and the
        // unrelated "fontsize" key show that only the other files of the current book's directory
        // are removed. commit() writes at once, so the service sees all five keys.
        pp.edit().putInt(dir + "0.txt", 100).putInt(dir + "1.txt", 200).putInt(dir + "2.txt", 300)
                .putInt(BookRepository.booksPath + "fr1001/0.txt", 50).putInt("fontsize", 30).commit();

        Intent start = new Intent(RuntimeEnvironment.getApplication(), DeleteRecordServer.class)
                .putExtra("currentpath", dir + "1.txt");
        Robolectric.buildService(DeleteRecordServer.class, start).create().startCommand(0, 1);
        // The wait ends as soon as the position of 0.txt is gone.
        waitFor(() -> !pp.contains(dir + "0.txt"));

        assertFalse(pp.contains(dir + "0.txt"));
        assertFalse(pp.contains(dir + "2.txt"));
        // The kept position is still 200, the value saved for 1.txt.
        assertEquals(200, pp.getInt(dir + "1.txt", 0));
        assertEquals(50, pp.getInt(BookRepository.booksPath + "fr1001/0.txt", 0));
        assertEquals(30, pp.getInt("fontsize", 0));
    }
}
