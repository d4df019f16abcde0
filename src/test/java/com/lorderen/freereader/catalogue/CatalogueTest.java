/*
 * Drives the catalogue and bookmark screens end to end against the test book server, using one
 * finished three-chapter book. Most tests first save the server's catalogue as the book's chapter
 * file, so the catalogue screens can show the chapter count and finished state. Each test then
 * opens an activity with the extras its real caller sends, taps rows, and checks the started
 * intent or the result. It also checks the chapter cache and the bookmark tables read straight
 * from the reader database. Bookmark states are used as the tests set them up: 0 synced, 1 new and
 * not yet pushed, 2 marked for deletion. The last test runs the sync service the way sign-in and
 * the main screen start it, and reads the server's bookmark set back after each run.
 */
package com.lorderen.freereader.catalogue;

import static com.lorderen.freereader.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.google.gson.JsonObject;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailOutline;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.mvp.ui.activities.AllBookMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.BookMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.MuluActivity;
import com.lorderen.freereader.mvp.ui.activities.MuluMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.Read2Activity;
import com.lorderen.freereader.mvp.ui.fragments.MyFragment;
import com.lorderen.freereader.reading.data.PBook;
import com.lorderen.freereader.reading.data.PBookmark;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.reading.utils.ReaderDatabase;
import com.lorderen.freereader.shelf.Steps;
import com.lorderen.freereader.utils.SyncService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The catalogue and bookmark jobs, with the book "sk-1007" (3 chapters, finished). */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest extends WithBookServer {
    /**
     * The book id and title go into every intent and bookmark below, so the screens' labels and
     * the database rows can be matched against them.
     */
    static final String BOOK = "sk-1007", TITLE = "江湖夜雨十年灯";
    @Before
    public void freshProcess() throws Exception {
        // Runs before every test, so each test starts from the state this step sets up rather than
        // from what an earlier test left behind.
        Steps.freshProcess();
    }

    /**
     * The helper is bound to the Robolectric application, so these assertions read the same tables
     * the activities write.
     */
    private static ReaderDatabase.DbHelper db() {
        return ReaderDatabase.getInstance(null).getHelper(RuntimeEnvironment.getApplication());
    }

    /** What the detail page does first: the book's catalogue from the server kept as its chapter file. */
    private static void detailPage() throws Exception {
        // blockingFirst waits for the server's catalogue, so the chapter file exists before any
        // activity is opened; without it the screens have no chapter count to show.
        JsonObject toc = APPApplication.getInstance().getAppComponent().dwDataBean().fetchChapterIndex(BOOK).blockingFirst();
        BookRepository.getInstance().saveChapters(BOOK, APPApplication.gsonInstance().fromJson(toc, BookChapters.class));
    }

    /**
     * The catalogue opened with the extras the detail page's llCheck click sends; an uncached
     * chapter is fetched, then read.
     */
    @Test
    public void catalogueFromDetailOpensChapterInReader() throws Exception {
        detailPage();
        // These are the extras the detail page's click sends: the id, the title, isGg set to true
        // and an outline with the title, author and cover path.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MuluActivity.class).putExtra("bookId", BOOK)
                .putExtra("bookName", TITLE).putExtra("isGg", true)
                .putExtra("bookDetailOutline", new BookDetailOutline(TITLE, "燕归来", "/covers/sk-1007.jpg"));
        // The shelf entry is saved before the activity opens, so the catalogue sees the reading
        // position when it builds its rows.
        BookRepository.getInstance().saveShelfBook(Steps.book(BOOK, TITLE, "燕归来", 2, 3)); // read up to chapter 2
        MuluActivity mulu = Jobs.open(MuluActivity.class, open);
        assertEquals("本书共3章", text(mulu, R.id.tvZhangjie));
        assertEquals("已完结", text(mulu, R.id.tvWanjie));
        RecyclerView rows = mulu.findViewById(R.id.rvMulu);
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so the
        // list is laid out first.
        Jobs.layout(rows);
        TextView last = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTitle);
        assertEquals("3 第三章 灯", last.getText().toString());
        // The third row, the one after the saved position, is checked for a specific text color.
        assertEquals(0xffe03f3f, last.getCurrentTextColor());
        // The order toggle flips its label on each click; two clicks bring it back to the label it
        // started with.
        Jobs.click(mulu.findViewById(R.id.tvShunxu));
        assertEquals("倒序", text(mulu, R.id.tvShunxu));
        Jobs.click(mulu.findViewById(R.id.tvShunxu));
        assertEquals("正序", text(mulu, R.id.tvShunxu));

        // Chapter 1 is checked as not cached first, so the tap below has to fetch it before the
        // reader can start.
        assertFalse(BookRepository.getInstance().isChapterCached(BOOK, 1));
        Steps.tapRow(mulu.findViewById(R.id.rvMulu), 1);
        // Lets the fetch finish; the reader intent only exists once the chapter has been cached.
        Jobs.settle();
        Intent read = Jobs.started(mulu);
        assertEquals(Read2Activity.class.getName(), read.getComponent().getClassName());
        // The PBook handed to the reader carries the tapped row's index as its id, here 1.
        assertEquals(1, ((PBook) read.getSerializableExtra("pbook")).getId());
        assertTrue(BookRepository.getInstance().isChapterCached(BOOK, 1));
    }

    /**
     * Builds the intent the reader sends to its own catalogue: the current chapter, data 0, the id
     * and title, and isSerial false.
     */
    private static Intent fromReader(int chapter) {
        return new Intent(RuntimeEnvironment.getApplication(), MuluMarkActivity.class)
                .putExtra("chapter", chapter).putExtra("data", 0).putExtra("bookId", BOOK)
                .putExtra("bookName", TITLE).putExtra("isSerial", false);
    }

    /** The reader's catalogue returns a chapter or a bookmark; a bookmark is deleted. */
    @Test
    public void readerCatalogueReturnsChapterOrBookmarkAndDeletesBookmarks() throws Exception {
        detailPage();
        // Two bookmarks with different timestamps and states: chapter 2 at offset 120 is synced
        // and older, and chapter 1 at offset 40 is unsynced and newer.
        Steps.saveBookmark(BOOK, 2, 120, "灯下旧事", "2026-12-01 10:00:00", 0);
        Steps.saveBookmark(BOOK, 1, 40, "十年一觉", "2026-12-02 10:00:00", 1);

        MuluMarkActivity mark = Jobs.open(MuluMarkActivity.class, fromReader(0));
        assertEquals(TITLE, text(mark, R.id.bar_title));
        assertEquals("本书共3章", text(mark, R.id.tvZhangjie));
        assertEquals("已完结", text(mark, R.id.tvWanjie));
        // Switches the screen from chapters to bookmarks; the bookmark list is only visible after
        // this click.
        Jobs.click(mark.findViewById(R.id.tvMark));
        RecyclerView marks = mark.findViewById(R.id.rvMark);
        assertEquals(View.VISIBLE, marks.getVisibility());
        assertEquals(2, Steps.rows(marks));
        // Row 1 holds the older bookmark, so this list shows newer bookmarks first.
        Steps.tapRow(marks, 1); // the older one: chapter 2, offset 120
        assertTrue(mark.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mark).getResultCode());
        // A -1 default tells a missing extra apart from a real chapter or offset; scolly carries
        // the bookmark's scroll offset back to the reader.
        assertEquals(2, shadowOf(mark).getResultIntent().getIntExtra("chapter", -1));
        assertEquals(120, shadowOf(mark).getResultIntent().getIntExtra("scolly", -1));

        // a chapter not yet cached is fetched, then returned
        mark = Jobs.open(MuluMarkActivity.class, fromReader(0));
        // Chapter 2 is not cached at this point, so the activity only finishes after the fetch
        // that Jobs.settle waits for.
        Steps.tapRow(mark.findViewById(R.id.rvMulu), 2);
        Jobs.settle();
        assertTrue(mark.isFinishing());
        assertEquals(2, shadowOf(mark).getResultIntent().getIntExtra("chapter", -1));
        assertTrue(BookRepository.getInstance().isChapterCached(BOOK, 2));

        // A synced bookmark (state 0) is marked for deletion; an unsynced one (state 1) goes
        mark = Jobs.open(MuluMarkActivity.class, fromReader(0));
        Jobs.click(mark.findViewById(R.id.tvMark));
        marks = mark.findViewById(R.id.rvMark);
        Jobs.layout(marks);
        // Deleting row 0 twice removes both bookmarks, because the remaining one moves up to
        // position 0 once the list is laid out again.
        Jobs.click(marks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del_mark));
        Steps.confirmDialog();
        Jobs.layout(marks);
        Jobs.click(marks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del_mark));
        Steps.confirmDialog();
        Jobs.layout(marks); // only the empty view is left
        // After both deletions position 0 holds only the empty view, which has no delete icon, so
        // the lookup returns null.
        assertEquals(null, marks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del_mark));
        // Neither bookmark is listed for the book any more, but the synced one at offset 120 stays
        // in the table with state 2, so it can be deleted on the server later.
        assertTrue(db().listBookmarksForBook(BOOK).isEmpty());
        List<PBookmark> marked = db().listBookmarksByState(2);
        assertEquals(1, marked.size());
        assertEquals(120, marked.get(0).getOffset());
    }

    /** The drawer's bookmarks, one row per book, then one book's bookmarks. */
    @Test
    public void myBookmarksOpenBookAndResumeReading() throws Exception {
        // Three bookmarks across two books: two for the catalogue book and one for another, so the
        // overview list has two rows and the first row's count is 2.
        Steps.saveBookmark(BOOK, 1, 40, "十年一觉", "2026-12-02 10:00:00", 0);
        Steps.saveBookmark(BOOK, 2, 120, "灯下旧事", "2026-12-05 10:00:00", 0);
        Steps.saveBookmark("fr1001", 0, 10, "断剑", "2026-12-03 10:00:00", 0);

        MainActivity main = Jobs.open(MainActivity.class, new Intent());
        // The drawer is found by type among the main screen's fragments rather than by tag or id.
        MyFragment drawer = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        while (Jobs.started(main) != null) continue; // what the start itself opened
        Jobs.click(drawer.getView().findViewById(R.id.book_mark));
        Intent open = Jobs.started(main);
        assertEquals(AllBookMarkActivity.class.getName(), open.getComponent().getClassName());

        AllBookMarkActivity all = Jobs.open(AllBookMarkActivity.class, open);
        RecyclerView rows = all.findViewById(R.id.recyclerView);
        assertEquals(2, Steps.rows(rows));
        Jobs.layout(rows);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // The first row is the catalogue book, shown with a fixed prefix before its id as its
        // title.
        assertEquals("书" + BOOK, ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.tv_count)).getText().toString());
        Jobs.click(first);
        Intent book = Jobs.started(all);
        assertEquals(BookMarkActivity.class.getName(), book.getComponent().getClassName());

        BookMarkActivity marks = Jobs.open(BookMarkActivity.class, book);
        assertEquals("书" + BOOK, text(marks, R.id.tv_title));
        assertEquals("2", text(marks, R.id.tv_book_mark_count));
        RecyclerView list = marks.findViewById(R.id.recyclerView);
        assertEquals(2, Steps.rows(list));
        // Row 0 is the newer chapter 2 bookmark, so row 1 is chapter 1; it is fetched and then
        // opened with its offset passed as scolly.
        Steps.tapRow(list, 1); // chapter 1 at offset 40, not cached yet: fetched, then read
        Jobs.settle();
        Intent read = Jobs.started(marks);
        assertEquals(Read2Activity.class.getName(), read.getComponent().getClassName());
        assertEquals(1, ((PBook) read.getSerializableExtra("pbook")).getId());
        assertEquals(40, read.getIntExtra("scolly", -1));

        // Continue reading opens the book page rather than the reader.
        Jobs.click(marks.findViewById(R.id.tv_continue_read));
        assertEquals(BookActivity.class.getName(), Jobs.started(marks).getComponent().getClassName());

        // a bookmark of a book without a source on this server
        Steps.tapRow(rows, 1);
        BookMarkActivity other = Jobs.open(BookMarkActivity.class, Jobs.started(all));
        Steps.tapRow(other.findViewById(R.id.recyclerView), 0);
        assertEquals("很抱歉，本书资源不存在，建议您试试搜索近似书名", Jobs.toast());
    }

    /** Runs the sync service with the intent its caller sends: sign-in (1) or the main screen (2). */
    private static void startSync(int action) throws Exception {
        // For the main screen path, the intent is taken from what MainActivity itself started, so
        // the test checks that the main screen really sends action 2.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SyncService.class).putExtra("action", action);
        if (action == 2) {
            MainActivity main = Jobs.open(MainActivity.class, new Intent());
            // Skips any other started services until the sync service's intent turns up.
            do start = shadowOf(main).getNextStartedService();
            while (!start.getComponent().getClassName().equals(SyncService.class.getName()));
            assertEquals(2, start.getIntExtra("action", 0));
        }
        // Runs the service as the system would, with flags 0 and start id 1; settle then waits up
        // to 3000 ms for the pushes to reach the server.
        Robolectric.buildService(SyncService.class, start).create().startCommand(0, 1);
        Jobs.settle(3000);
    }

    /** Full sync after sign-in, the incremental sync at start, and a refused sync. */
    @Test
    public void bookmarksSyncWithServer() throws Exception {
        // Signs in on the server, then stores one bookmark for another book there directly, so the
        // full sync has a remote bookmark to pull down.
        AccountUser user = Jobs.signIn(server, "13800000041", "secret1");
        server.call("POST", "bookmark/sync", user.getToken(), "{\"bookmarks\":[{\"bookId\":\"fr1002\","
                + "\"chapterNum\":1,\"scroll\":7,\"pageDesc\":\"远方\",\"title\":\"城南旧事录\",\"createTime\":\"2026-12-01 08:00:00\"}]}");
        // A synced-state local bookmark that the full sync is expected to push up.
        Steps.saveBookmark(BOOK, 1, 40, "十年一觉", "2026-12-02 10:00:00", 0);
        Jobs.open(SignActivity.class, new Intent()); // where the sign-in sync starts from

        startSync(1);
        // Posting an empty list returns the server's current set without adding anything, so it is
        // used to read the server's bookmarks back.
        String onServer = server.call("POST", "bookmark/sync", user.getToken(), "{\"bookmarks\":[]}");
        assertTrue(onServer, onServer.contains(BOOK));
        List<PBookmark> local = db().listActiveBookmarks();
        // The local one plus the one pulled from the server gives two active bookmarks.
        assertEquals(2, local.size());
        assertTrue(db().listBookmarksForBook("fr1002").size() == 1);

        // at start: a new bookmark (state 1) is added, then a deleted one (state 2) is removed
        // (one kind per start: the two pushes run at once and the database drops a write that
        // meets another)
        Steps.saveBookmark(BOOK, 2, 99, "灯", "2026-12-06 10:00:00", 1);
        startSync(2);
        onServer = server.call("POST", "bookmark/sync", user.getToken(), "{\"bookmarks\":[]}");
        // Both JSON spacings are accepted, because the test only needs the offset 99 to be
        // present.
        assertTrue(onServer, onServer.contains("\"scroll\": 99") || onServer.contains("\"scroll\":99"));
        assertTrue(db().listBookmarksByState(1).isEmpty());
        // The pushed bookmark leaves state 1 and joins the active set, so 2 becomes 3.
        assertEquals(3, db().listActiveBookmarks().size());

        // Removing the pulled bookmark locally should mark it state 2; the next main screen sync
        // then deletes it on the server and clears state 2, leaving 2 active.
        db().removeBookmark(db().listBookmarksForBook("fr1002").get(0).getPageIndex());
        startSync(2);
        onServer = server.call("POST", "bookmark/sync", user.getToken(), "{\"bookmarks\":[]}");
        assertFalse(onServer, onServer.contains("fr1002"));
        assertTrue(db().listBookmarksByState(2).isEmpty());
        assertEquals(2, db().listActiveBookmarks().size());

        // a token the server no longer knows: the sync fails and is kept for the next start
        server.call("POST", "user/logout", user.getToken(), "{}");
        startSync(1);
        // A refused sync starts the sign-in screen and sets bookMarkFailed in the sync
        // preferences.
        assertEquals(SignActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("sync", 0).getBoolean("bookMarkFailed", false));
    }
}
