/*
 * Exercises the book detail screen against the book server. It covers shown details, the
 * recent-history record and the catalogue kept on disk, the author's other books and the
 * recommendation slots. It also covers shelf adding, starting to read, the catalogue button, cache
 * events, and the refusals for books that cannot be read or have not loaded. openBook builds the
 * intent lists send and, unless the id starts with "zz", polls through waitFor until both the
 * title and the catalogue file exist. startedWhenReady uses the same polling for a screen started
 * later. Every test runs the after-splash preparation first and Jobs.closeScreens last.
 */
package com.lorderen.freereader.detail;

import static com.lorderen.freereader.Jobs.click;
import static com.lorderen.freereader.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.bean.BookDetailOutline;
import com.lorderen.freereader.city.BookCityTest;
import com.lorderen.freereader.city.Screens;
import com.lorderen.freereader.data.BookCategories;
import com.lorderen.freereader.mvp.eventbus.CacheEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.MuluActivity;
import com.lorderen.freereader.mvp.ui.activities.Read2Activity;
import com.lorderen.freereader.mvp.ui.activities.RecommendActivity;
import com.lorderen.freereader.mvp.ui.activities.SearchActivity;
import com.lorderen.freereader.reading.data.PBook;
import com.lorderen.freereader.reading.utils.BookRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The book detail screen's jobs. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest extends WithBookServer {
    @Before
    public void afterSplash() {
        // Runs before every test so each one starts from the same preparation.
        Jobs.afterSplash();
    }

    @After
    public void leaveScreens() {
        // An @After method runs even when the test fails, so the screens a test opened are always
        // handed to closeScreens before the next test.
        Jobs.closeScreens();
    }

    /** Opens the detail screen with the extras every list sends (BookActivity.start). */
    public static BookActivity openBook(String id, String author) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class);
        intent.putExtra("bookId", id);
        intent.putExtra("author", author);
        // The cover path is built from the id, so "fr1001" gives "/covers/fr1001.jpg".
        intent.putExtra("img", "/covers/" + id + ".jpg");
        BookActivity a = Jobs.open(BookActivity.class, intent);
        // Ids starting with "zz" are ones the server does not know. Their details never come, so
        // waiting would only burn the whole polling time; the screen is returned at once.
        if (!id.startsWith("zz")) {
            // details and catalogue both answered
            waitFor(() -> !text(a, R.id.tvBookName).isEmpty()
                    && new File(BookRepository.booksPath + id + ".chapter").exists());
        }
        return a;
    }

    /** Runs the main looper until the condition holds (the server may answer slowly under load). */
    static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // Polls at most 50 times at 200 ms each, about 10 seconds of looper time. It gives up
        // silently when the condition never holds and leaves the failure to the caller's
        // assertions.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Jobs.settle(200);
        }
        // This last settle runs whether or not the condition held, giving work that follows the
        // awaited change time to finish.
        Jobs.settle(300);
    }

    static Intent startedWhenReady(android.app.Activity a) throws Exception {
        // peekNextStartedActivity does not consume the intent, so Jobs.started can still return it
        // afterwards.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return Jobs.started(a);
    }

    @Test
    public void detailShowsBookRecordsHistoryAndKeepsCatalogue() throws Exception {
        BookActivity a = openBook("sk-1007", "燕归来");
        assertEquals("江湖夜雨十年灯", text(a, R.id.tvBookName));
        assertEquals("燕归来", text(a, R.id.tvBookAuthor));
        assertEquals("已完结", text(a, R.id.txFinish));
        assertEquals("最近更新：2026-03-18", text(a, R.id.tvUpdateTime));
        assertTrue(text(a, R.id.tvBookContent).contains("威远镖局"));
        assertTrue(text(a, R.id.tvLastContent).startsWith("第"));
        // Opening the detail screen alone must have put the book into the recent shelf list.
        assertTrue(BookRepository.getInstance().getRecentShelfBooks().stream()
                .anyMatch(b -> b.getBookId().equals("sk-1007")));
        // The catalogue is kept in <id>.chapter
        assertTrue(new File(BookRepository.booksPath + "sk-1007.chapter").exists());
        // reduce((x, y) -> y) keeps the last chapter of the stored catalogue. The latest-chapter
        // line must match that chapter's title.
        assertEquals(text(a, R.id.tvLastContent), BookRepository.getInstance().loadChapters("sk-1007")
                .getMixToc().getChapters().stream().reduce((x, y) -> y).get().getTitle());
    }

    @Test
    public void otherBooksOfAuthorSkipCurrentAndOpenDetail() throws Exception {
        BookActivity a = openBook("fr1001", "林远舟");
        // The "more" link shows because the author has other books.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvMore).getVisibility());
        assertEquals("星海拾遗", text(a, R.id.tvName1));
        // Only one other book fills the first slot, so the second slot is hidden. The book being
        // shown is not offered as its own other book.
        assertEquals(View.GONE, a.findViewById(R.id.llother2).getVisibility());
        click(a, R.id.llother1);
        Intent next = Jobs.started(a);
        assertEquals(BookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fr1003", next.getStringExtra("bookId"));
        assertEquals("林远舟", next.getStringExtra("author"));

        click(a, R.id.tvMore);
        next = Jobs.started(a);
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
        // jtype 2 opens the list as the author's books, keyed by author; the recommendation link
        // below sends 1 and a book id instead.
        assertEquals(2, next.getIntExtra("jtype", 0));
        assertEquals("林远舟", next.getStringExtra("author"));
    }

    @Test
    public void recommendationsFillThreeSlotsAndOpenDetail() throws Exception {
        BookActivity a = openBook("fr1003", "林远舟");
        String second = text(a, R.id.rank1_title2);
        assertFalse(second.isEmpty());
        click(a, R.id.rank1_img2);
        Intent next = Jobs.started(a);
        assertEquals(BookActivity.class.getName(), next.getComponent().getClassName());
        // Reads the server's recommendation answer directly. The opened id and the shown title
        // must both occur in that raw JSON.
        String json = server.call("GET", "book/fr1003/recommend", null, null);
        assertTrue(json.contains("\"" + next.getStringExtra("bookId") + "\""));
        assertTrue(json.contains(second));

        click(a, R.id.rank_more);
        next = Jobs.started(a);
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("jtype", 0));
        assertEquals("fr1003", next.getStringExtra("bookId"));
    }

    @Test
    public void dashIdShowsThreeRecommendationsWhicheverIdIsDrawn() throws Exception {
        MainActivity main = BookCityTest.openMain();
        // Reaches the detail page through search, as a user would. Row 1 is the first result under
        // the header.
        click(main, R.id.iv_search1);
        SearchActivity search = Jobs.open(SearchActivity.class, Jobs.started(main));
        Jobs.type(search, R.id.etSearch, "江湖");
        click(search, R.id.tvSearch);
        Intent detail = Screens.tapRow(search, search.findViewById(R.id.recyclerView), 1);
        assertEquals("sk-1007", detail.getStringExtra("bookId"));
        BookActivity a = Jobs.open(BookActivity.class, detail);
        // All three recommendation slots must be filled once the third one is.
        waitFor(() -> !text(a, R.id.rank1_title3).isEmpty());
        for (int slot : new int[]{R.id.rank1_title1, R.id.rank1_title2, R.id.rank1_title3}) {
            assertFalse(text(a, slot).isEmpty());
        }
        // the page draws one of these ids; each one's own page asks the same and fills the slots
        for (String id : BookCategories.recommendedBookIds) {
            BookActivity drawn = openBook(id, "");
            waitFor(() -> !text(drawn, R.id.rank1_title3).isEmpty());
            assertFalse(id, text(drawn, R.id.rank1_title3).isEmpty());
        }
    }

    @Test
    public void addToShelfStoresLocallyAndOnServer() throws Exception {
        // A signed-in account is needed so the shelf can also be stored on the server.
        AccountUser user = Jobs.signIn(server, "13800000071", "pass71");
        BookActivity a = openBook("fr1006", "沈知意");
        assertEquals("加入书架", text(a, R.id.tvAddShelf));
        click(a, R.id.llAddShelf);
        waitFor(() -> "已加入".equals(text(a, R.id.tvAddShelf)));
        assertEquals("已加入", text(a, R.id.tvAddShelf));
        assertTrue(BookRepository.getInstance().hasBook("fr1006"));
        assertTrue("the first chapter is fetched", BookRepository.getInstance().isChapterCached("fr1006", 0));
        // Syncing an empty shelf returns the server's shelf, which must already hold the book
        // added from the screen.
        String shelf = server.call("POST", "shelf/sync", user.getToken(), "{\"shelves\":[]}");
        assertTrue(shelf, shelf.contains("fr1006"));
    }

    @Test
    public void startReadingCachesChapterAndOpensReader() throws Exception {
        BookActivity a = openBook("sk-1007", "燕归来");
        click(a, R.id.llStartReading);
        // Reading opens only after the first chapter is fetched, so the started screen is polled
        // for rather than read at once.
        Intent next = startedWhenReady(a);
        assertNotNull("the reader opens", next);
        assertEquals(Read2Activity.class.getName(), next.getComponent().getClassName());
        PBook book = (PBook) next.getSerializableExtra("pbook");
        assertEquals("sk-1007", book.getBookId());
        // The default passed is true, so only an explicit false extra makes this pass.
        assertFalse(next.getBooleanExtra("isSerial", true));
        BookDetailOutline outline = next.getParcelableExtra("bookDetailOutline");
        assertEquals("江湖夜雨十年灯", outline.getTitle());
        assertTrue(BookRepository.getInstance().isChapterCached("sk-1007", 0));
        assertTrue(BookRepository.getInstance().hasBook("sk-1007"));
        // The stored chapter count must equal the catalogue's size after reading starts.
        assertEquals("the chapter-0 record stands", BookRepository.getInstance().loadChapters("sk-1007")
                .getMixToc().getChapters().size(), BookRepository.getInstance().getTotalChapters("sk-1007"));
    }

    @Test
    public void catalogueButtonOpensChapterList() throws Exception {
        BookActivity a = openBook("sk-1007", "燕归来");
        click(a, R.id.llCheck);
        Intent next = Jobs.started(a);
        assertEquals(MuluActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sk-1007", next.getStringExtra("bookId"));
        assertEquals("江湖夜雨十年灯", next.getStringExtra("bookName"));
        assertTrue(next.getBooleanExtra("isGg", false));
    }

    @Test
    public void cacheButtonRefusesAndCacheEventsShow() throws Exception {
        BookActivity a = openBook("sk-1007", "燕归来");
        click(a, R.id.llAddCache);
        assertEquals("很抱歉，本书暂不支持缓存", ShadowToast.getTextOfLatestToast());
        // A cache event for this book at half progress, posted on the shared bus, must change the
        // cache button's label.
        RxBus.getDefault().post(new CacheEvent("sk-1007", 0.5f));
        Jobs.settle(200);
        assertEquals("正在缓存", text(a, R.id.tvAddCache));
    }

    @Test
    public void readingRefusedForPlainIdsAndBeforeLoading() throws Exception {
        // An id without a dash, unlike sk-1007, is refused for both reading and the catalogue with
        // the same toast.
        BookActivity a = openBook("fr1002", "苏晚");
        click(a, R.id.llStartReading);
        assertEquals("很抱歉，本书资源不存在，建议您试试搜索近似书名", ShadowToast.getTextOfLatestToast());
        click(a, R.id.llCheck);
        assertEquals("很抱歉，本书资源不存在，建议您试试搜索近似书名", ShadowToast.getTextOfLatestToast());
        // Neither refused tap may start a screen.
        assertNull(Jobs.started(a));

        // no book id: nothing loads
        BookActivity none = Jobs.open(BookActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookActivity.class));
        // An intent with no bookId loads nothing, so the title stays empty.
        assertEquals("", text(none, R.id.tvBookName));

        // a book the server doesn't know: details never arrive
        BookActivity missing = openBook("zz-404", "无名");
        // Details never arrive for this id, so shelf and reading taps both get the still-loading
        // toast. Nothing is stored or started.
        click(missing, R.id.llAddShelf);
        assertEquals("书籍信息加载中，请稍后...", ShadowToast.getTextOfLatestToast());
        click(missing, R.id.llStartReading);
        assertEquals("书籍信息加载中，请稍后...", ShadowToast.getTextOfLatestToast());
        assertFalse(BookRepository.getInstance().hasBook("zz-404"));
        assertNull(Jobs.started(missing));
    }
}
