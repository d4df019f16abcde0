/*
 * Robolectric tests of the shelf tab in MainActivity and the screens it opens: my shelf, reading
 * history and recommendations. They also cover adding books from list rows and from the detail
 * page, and syncing with the server's shelf. Each test starts from Steps.freshProcess and most
 * seed BookRepository with records built by Steps.book. Screens are opened through Jobs, and the
 * tests check row counts, recorded start intents, toasts, local storage, chapter files, and the
 * server's shelf read back through server.call on "shelf/sync". Before reading view holders the
 * tests call Jobs.layout, because findViewHolderForAdapterPosition only finds holders for rows
 * that have been laid out.
 */
package com.lorderen.freereader.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.bean.Recommend;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.detail.BookDetailTest;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.ShelfHistoryActivity;
import com.lorderen.freereader.mvp.ui.activities.ShelfMineActivity;
import com.lorderen.freereader.mvp.ui.activities.ShelfRecommendActivity;
import com.lorderen.freereader.mvp.ui.fragments.ShelfFragment;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.utils.SyncService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The shelf tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest extends WithBookServer {
    @Before
    public void freshProcess() throws Exception {
        Steps.freshProcess();
    }

    private static void fillShelf(String... ids) {
        // Saves one shelf book per id, in argument order, named "书" + id with author "作者" + id.
        for (String id : ids) BookRepository.getInstance().saveShelfBook(Steps.book(id, "书" + id, "作者" + id, 0, 3));
    }

    private static View shelfTab() throws InterruptedException {
        MainActivity main = Jobs.open(MainActivity.class, new Intent());
        // Takes the first ShelfFragment attached to the main screen; get() throws if none is
        // attached. Its root view gives the tests the three lists.
        ShelfFragment shelf = (ShelfFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShelfFragment).findFirst().get();
        return shelf.getView();
    }

    private static List<String> ids(List<ShelfBook> books) {
        // Keeps list order, so a comparison with List.of also checks the order.
        List<String> ids = new ArrayList<>();
        for (ShelfBook b : books) ids.add(b.getBookId());
        return ids;
    }

    /** The tab shows three shelf books, the history and three server recommendations. */
    @Test
    public void shelfTabShowsShelfHistoryAndRecommendations() throws Exception {
        fillShelf("fr1001", "fr1002", "fr1003", "fr1004");
        // fr1005 is stored through updateShelfBook, not saveShelfBook, and is the one row expected
        // in the history list.
        BookRepository.getInstance().updateShelfBook(Steps.book("fr1005", "晴天的约定", "a", 1, 3));
        View tab = shelfTab();
        RecyclerView my = tab.findViewById(R.id.rv_my), history = tab.findViewById(R.id.rv_history),
                recommend = tab.findViewById(R.id.rv_recommend);
        assertEquals(3, Steps.rows(my));
        Jobs.layout(my);
        // The book filled last, fr1004, is expected at position 0 of the grid.
        assertEquals("书fr1004", ((TextView) my.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_bookName)).getText().toString());
        assertEquals(1, Steps.rows(history));
        assertEquals(3, Steps.rows(recommend));

        // the grid follows the shelf when a ShelfEvent is posted
        BookRepository.getInstance().removeBook("fr1004");
        BookRepository.getInstance().removeBook("fr1003");
        BookRepository.getInstance().removeBook("fr1002");
        com.lorderen.freereader.mvp.eventbus.RxBus.getDefault().post(new com.lorderen.freereader.mvp.eventbus.ShelfEvent());
        Jobs.settle(300);
        assertEquals(1, Steps.rows(my));
    }

    /**
     * A book added from its detail page, with the shelf tab loaded, and not yet opened is
     * unread; one at its third of three chapters shows its share.
     */
    @Test
    public void bookAddedFromDetailPageShowsUnread() throws Exception {
        // The expected "已读66.7%" for this book is 2/3 to one decimal.
        BookRepository.getInstance().saveShelfBook(Steps.book("fr1005", "晴天的约定", "a", 2, 3));
        RecyclerView my = shelfTab().findViewById(R.id.rv_my);
        // The book is added from its detail page while the tab is already loaded, and it shows
        // first in the grid, marked "未读".
        Jobs.click(BookDetailTest.openBook("fr1006", "沈知意"), R.id.llAddShelf);
        Jobs.settle();

        assertEquals(2, Steps.rows(my));
        Jobs.layout(my);
        assertEquals("未读", ((TextView) my.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_yidu)).getText().toString());
        assertEquals("已读66.7%", ((TextView) my.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_yidu)).getText().toString());
    }

    /** A tapped book opens its detail page; "more" lists every recommendation. */
    @Test
    public void shelfGridsOpenBooksAndAllRecommendations() throws Exception {
        fillShelf("fr1001");
        View tab = shelfTab();
        MainActivity main = (MainActivity) tab.getContext();
        // Tapping a grid book records a BookActivity intent that carries the book's id, author and
        // cover path as extras.
        Steps.tapRow(tab.findViewById(R.id.rv_my), 0);
        Intent detail = Jobs.started(main);
        assertEquals(BookActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("fr1001", detail.getStringExtra("bookId"));
        assertEquals("作者fr1001", detail.getStringExtra("author"));
        assertEquals("/covers/fr1001.jpg", detail.getStringExtra("img"));

        Steps.tapRow(tab.findViewById(R.id.rv_recommend), 0);
        Intent rec = Jobs.started(main);
        assertEquals(BookActivity.class.getName(), rec.getComponent().getClassName());
        assertTrue(rec.getStringExtra("img").startsWith("/covers/"));

        // "more" passes every recommendation in the "recommend" list extra, six here, and the list
        // screen built from that intent shows all six.
        Jobs.click(tab.findViewById(R.id.tv_recommend_more));
        Intent more = Jobs.started(main);
        assertEquals(ShelfRecommendActivity.class.getName(), more.getComponent().getClassName());
        ArrayList<Recommend> all = more.getParcelableArrayListExtra("recommend");
        assertEquals(6, all.size());

        ShelfRecommendActivity list = Jobs.open(ShelfRecommendActivity.class, more);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(6, Steps.rows(rv));
        // The last row, index 5, opens the book at the same index of the passed list.
        Steps.tapRow(rv, 5);
        Intent book = Jobs.started(list);
        assertEquals(all.get(5).getBookId(), book.getStringExtra("bookId"));
    }

    /** Edit, choose, delete; the book leaves the local shelf and the server's. */
    @Test
    public void deleteFromMyShelfLocallyAndOnServer() throws Exception {
        AccountUser user = Jobs.signIn(server, "13800000031", "secret1");
        fillShelf("fr1001", "fr1002");
        // The server's shelf is seeded with both books, so removing one can be checked on the
        // server as well.
        server.call("POST", "shelf/sync", user.getToken(),
                "{\"shelves\":[{\"bookId\":\"fr1001\",\"readtime\":1},{\"bookId\":\"fr1002\",\"readtime\":1}]}");

        View tab = shelfTab();
        Jobs.click(tab.findViewById(R.id.tv_my_more));
        Intent open = Jobs.started((MainActivity) tab.getContext());
        assertEquals(ShelfMineActivity.class.getName(), open.getComponent().getClassName());
        ShelfMineActivity mine = Jobs.open(ShelfMineActivity.class, open);
        RecyclerView rv = mine.findViewById(R.id.rv);
        TextView edit = mine.findViewById(R.id.right_title);
        assertEquals("编辑", edit.getText().toString());

        // Outside edit mode a row tap opens the book, and row 0 is expected to be fr1002.
        Steps.tapRow(rv, 0); // browsing: opens the book
        assertEquals("fr1002", Jobs.started(mine).getStringExtra("bookId"));

        // In edit mode, delete with nothing chosen only shows a toast.
        Jobs.click(edit);
        Jobs.click(mine.findViewById(R.id.tv_delete));
        assertEquals("请至少选择一本书籍", Jobs.toast());

        Steps.tapRow(rv, 0); // editing: chooses fr1002
        Jobs.click(mine.findViewById(R.id.tv_delete));
        // The delete needs the dialog confirmed. Afterwards one row is left and the title returns
        // to "编辑".
        Steps.confirmDialog();
        Jobs.settle();

        assertEquals(1, Steps.rows(rv));
        assertEquals("编辑", edit.getText().toString());
        assertEquals(List.of("fr1001"), ids(BookRepository.getInstance().getShelfBooks()));
        // Syncing an empty list is how the test reads the server's shelf back; fr1001 is expected
        // there and fr1002 gone.
        String onServer = server.call("POST", "shelf/sync", user.getToken(), "{\"shelves\":[]}");
        assertTrue(onServer, onServer.contains("fr1001"));
        assertFalse(onServer, onServer.contains("fr1002"));
    }

    /** Choose-all in the history, delete, and the history is empty locally. */
    @Test
    public void deleteReadingHistory() throws Exception {
        // Both books go in through updateShelfBook, so both show as history rows.
        BookRepository.getInstance().updateShelfBook(Steps.book("fr1001", "青云剑录", "a", 1, 4));
        BookRepository.getInstance().updateShelfBook(Steps.book("fr1002", "城南旧事录", "b", 1, 3));
        View tab = shelfTab();
        Jobs.click(tab.findViewById(R.id.tv_history_more));
        Intent open = Jobs.started((MainActivity) tab.getContext());
        assertEquals(ShelfHistoryActivity.class.getName(), open.getComponent().getClassName());
        ShelfHistoryActivity history = Jobs.open(ShelfHistoryActivity.class, open);
        RecyclerView rv = history.findViewById(R.id.rv);
        assertEquals(2, Steps.rows(rv));

        // right_title enters edit mode on the first click; in edit mode the next click chooses
        // every row.
        Jobs.click(history.findViewById(R.id.right_title)); // edit
        Jobs.click(history.findViewById(R.id.tv_delete));
        assertEquals("请至少选择一本书籍", Jobs.toast());
        Jobs.click(history.findViewById(R.id.right_title)); // choose all
        Jobs.click(history.findViewById(R.id.tv_delete));
        Steps.confirmDialog();
        Jobs.settle(300);

        assertEquals(0, Steps.rows(rv));
        assertTrue(BookRepository.getInstance().getRecentShelfBooks().isEmpty());
        // The tab's own history list empties too, not only the history screen.
        assertEquals(0, Steps.rows(tab.findViewById(R.id.rv_history)));
    }

    /**
     * The add button of a list row fetches the chapter list and chapter 0 and puts the book on
     * the shelf. The host screens are opened by nothing; TagsActivity is opened with
     * the extra it reads.
     */
    @Test
    public void quickAddPutsBookOnShelfWithFirstChapter() throws Exception {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.lorderen.freereader.mvp.ui.activities.TagsActivity.class).putExtra("tag", "仙侠");
        android.app.Activity tags = Jobs.open(com.lorderen.freereader.mvp.ui.activities.TagsActivity.class, open);
        RecyclerView rv = tags.findViewById(R.id.recyclerView);
        assertTrue(Steps.rows(rv) > 0);
        Jobs.layout(rv);
        String title = ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookName)).getText().toString();
        // Tapping ivAdd on row 0 shows "已加入书架" and stores the book with chapter 0 and its full
        // chapter list.
        Jobs.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAdd));
        Jobs.settle();

        assertEquals("已加入书架", Jobs.toast());
        List<ShelfBook> shelf = BookRepository.getInstance().getShelfBooks();
        assertEquals(1, shelf.size());
        ShelfBook added = shelf.get(0);
        assertEquals(title, added.getBookName());
        assertTrue(BookRepository.getInstance().isChapterCached(added.getBookId(), 0));
        // The stored chapter count must match the saved catalogue's size.
        assertEquals(added.getChapterSum(), BookRepository.getInstance().loadChapters(added.getBookId())
                .getMixToc().getChapters().size());
    }

    /**
     * A book put on the shelf from a list row, removed from the shelf and put back from the same
     * row keeps one copy of its first chapter: the chapter file reads as after the first add.
     */
    @Test
    public void bookAddedBackAfterRemovalKeepsOneCopyOfFirstChapter() throws Exception {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.lorderen.freereader.mvp.ui.activities.TagsActivity.class).putExtra("tag", "仙侠");
        android.app.Activity tags = Jobs.open(com.lorderen.freereader.mvp.ui.activities.TagsActivity.class, open);
        RecyclerView rv = tags.findViewById(R.id.recyclerView);
        Jobs.layout(rv);
        Jobs.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAdd));
        Jobs.settle();
        String id = BookRepository.getInstance().getShelfBooks().get(0).getBookId();
        java.nio.file.Path chapter = java.nio.file.Paths.get(BookRepository.booksPath + id, "0.txt");
        // The first chapter file is read in GB2312 and kept to compare with the file after the
        // book is added back.
        String first = new String(java.nio.file.Files.readAllBytes(chapter), "GB2312");

        // ShelfMineActivity is opened from an empty intent, and its single row is chosen and
        // deleted.
        ShelfMineActivity mine = Jobs.open(ShelfMineActivity.class, new Intent());
        Jobs.click(mine.findViewById(R.id.right_title)); // edit
        Steps.tapRow(mine.findViewById(R.id.rv), 0);
        Jobs.click(mine.findViewById(R.id.tv_delete));
        Steps.confirmDialog();
        Jobs.settle(300);
        assertTrue(BookRepository.getInstance().getShelfBooks().isEmpty());

        // The tags list is laid out again before the same row's add button is tapped.
        Jobs.layout(rv);
        Jobs.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAdd));
        Jobs.settle();
        assertEquals(List.of(id), ids(BookRepository.getInstance().getShelfBooks()));
        // After the second add, the file reads the same as after the first.
        assertEquals(first, new String(java.nio.file.Files.readAllBytes(chapter), "GB2312"));
    }

    /** After sign-in the shelf is merged with the server's, both ways. */
    @Test
    public void signInSyncMergesShelfWithServer() throws Exception {
        AccountUser user = Jobs.signIn(server, "13800000032", "secret1");
        fillShelf("fr1001");
        // The local shelf holds fr1001 and the server holds fr1003, so the sync has to carry books
        // both ways.
        server.call("POST", "shelf/sync", user.getToken(),
                "{\"shelves\":[{\"bookId\":\"fr1003\",\"bookName\":\"星海拾遗\",\"author\":\"x\",\"img\":\"/covers/fr1003.jpg\",\"readtime\":5}]}");

        Jobs.open(com.lorderen.freereader.mvp.ui.activities.SignActivity.class, new Intent()); // where this sync starts from
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SyncService.class);
        start.putExtra("action", 1);
        // The service is started with the action extra of value 1, the same start SignActivity
        // leads to.
        Robolectric.buildService(SyncService.class, start).create().startCommand(0, 1);
        // The bookmark push of the same start writes the database on a worker thread; the
        // database drops a write that meets another, so the main thread waits for it first.
        Thread.sleep(2000);
        Jobs.settle();

        List<String> local = ids(BookRepository.getInstance().getShelfBooks());
        // The failure message adds the latest toast and the server's shelf, to show which side of
        // the merge went wrong.
        assertTrue(local + " " + Jobs.toast() + server.call("POST", "shelf/sync", user.getToken(), "{\"shelves\":[]}"), local.contains("fr1001") && local.contains("fr1003"));
        assertEquals("星海拾遗", BookRepository.getInstance().getShelfBook("fr1003").getBookName());
        String onServer = server.call("POST", "shelf/sync", user.getToken(), "{\"shelves\":[]}");
        assertTrue(onServer, onServer.contains("fr1001"));
        // A merge that works shows no toast.
        assertNull(Jobs.toast());
    }

    /** Opening a shelf book in the reader, signed in, puts it on the server's shelf. */
    @Test
    public void readingShelfBookAddsItToServerShelf() throws Exception {
        AccountUser user = Jobs.signIn(server, "13800000033", "secret1");
        String book = "sk-1007";
        // The catalogue, chapter 0 and the shelf record are all stored locally before the reader
        // opens.
        com.google.gson.JsonObject toc = com.lorderen.freereader.app.APPApplication.getInstance().getAppComponent()
                .dwDataBean().fetchChapterIndex(book).blockingFirst();
        BookRepository.getInstance().saveChapters(book, com.lorderen.freereader.app.APPApplication.gsonInstance()
                .fromJson(toc, com.lorderen.freereader.bean.BookChapters.class));
        BookRepository.getInstance().saveChapter("江湖夜雨十年灯", book, 0, "第一章 夜雨", 3, "夜雨敲窗。");
        BookRepository.getInstance().saveShelfBook(Steps.book(book, "江湖夜雨十年灯", "燕归来", 0, 3));

        // Read2Activity gets the pbook built by createPBook, isSerial false and the book's
        // outline, and opening it is all the test does before it checks the server.
        Jobs.open(com.lorderen.freereader.mvp.ui.activities.Read2Activity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.lorderen.freereader.mvp.ui.activities.Read2Activity.class)
                        .putExtra("pbook", BookRepository.getInstance().createPBook("江湖夜雨十年灯", book, 0))
                        .putExtra("isSerial", false)
                        .putExtra("bookDetailOutline", new com.lorderen.freereader.bean.BookDetailOutline("江湖夜雨十年灯", "燕归来", "/covers/sk-1007.jpg")));

        // The server's shelf is expected to hold the book's id and its name.
        String onServer = server.call("POST", "shelf/sync", user.getToken(), "{\"shelves\":[]}");
        assertTrue(onServer, onServer.contains(book) && onServer.contains("江湖夜雨十年灯"));
    }
}
