/*
 * Tests the book city home tab against the test book server. Each test opens the main screen after
 * the splash step and drains its startup launches, so Jobs.started afterwards returns only the
 * intent that a tap caused. Banner pages, section rows, tiles and gift icons are tapped, and
 * shared helpers check that the intent targets the book page or the web page with the expected
 * extras. Further tests open the section, finished-books, web page and book-list screens directly
 * and check their contents, paging and tap targets.
 */
package com.lorderen.freereader.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.BookListActivity;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.ModelActivity;
import com.lorderen.freereader.mvp.ui.activities.SpecialActivity;
import com.lorderen.freereader.mvp.ui.activities.WebActivity;
import com.lorderen.freereader.mvp.ui.fragments.BookCityFragment;
import com.lorderen.freereader.mvp.ui.fragments.ShelfFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Book city jobs: the home tab, its banner, tiles and sections, and the lists they open. */
@RunWith(RobolectricTestRunner.class)
public class BookCityTest extends WithBookServer {
    @Before
    public void splashRan() throws Exception {
        // Runs before every test, so each test starts from the state that follows the splash
        // screen.
        Jobs.afterSplash();
    }

    public static MainActivity openMain() throws Exception {
        MainActivity main = Jobs.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Clears the intents the main screen started on its own, so callers can read a tap's
        // intent with Jobs.started.
        Screens.drainStarted(main);
        return main;
    }

    /**
     * A book page intent is identified by its class and its bookId and author extras.
     */
    public static void assertBook(Intent started, String bookId, String author) {
        assertEquals(BookActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(bookId, started.getStringExtra("bookId"));
        assertEquals(author, started.getStringExtra("author"));
    }

    /**
     * A web page intent carries its title in tooltitle and its address in toolurl.
     */
    static void assertWeb(Intent started, String title, String url) {
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(title, started.getStringExtra("tooltitle"));
        assertEquals(url, started.getStringExtra("toolurl"));
    }

    /** Taps a page of the banner carousel. */
    static Intent tapBanner(MainActivity main, int page) {
        // The banner's first child is its ViewPager.
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pages.setCurrentItem(page, false);
        // The pager is laid out after the jump without animation, so its pages have real
        // positions.
        Jobs.layout(main.getWindow().getDecorView());
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            // The shown page's view sits at its index times the pager width; for example page 2 in
            // a 1080 px pager starts at 2160.
            if (child.getLeft() == page * pages.getWidth()) Jobs.click(child);
        }
        return Jobs.started(main);
    }

    @Test
    public void homeLoadsBannerAndSections() throws Exception {
        MainActivity main = openMain();
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Three banner pages are loaded.
        assertEquals(3, pages.getAdapter().getCount());
        String shown = Screens.text(main);
        for (String s : new String[]{"热门推荐", "今日横幅", "女生精选", "最近更新", "青云剑录", "晴天的约定"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        RecyclerView sections = main.findViewById(R.id.recyclerView);
        // The section list holds an error header ahead of the four sections, so the count is 5.
        assertEquals("error header + 4 sections", 5, sections.getAdapter().getItemCount());

        android.widget.ScrollView page = main.findViewById(R.id.obserscroll);
        View window = main.getWindow().getDecorView();
        android.util.DisplayMetrics screen = main.getResources().getDisplayMetrics();
        // The whole window is measured and laid out at screen size and the looper is idled, so the
        // scroll view has a real height and its scroll listener can react to scrollTo.
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Scrolling to 400, past the 300 px mark, swaps the title bars; scrolling back to 0 shows
        // the second bar again.
        page.scrollTo(0, 400);
        assertEquals("past 300 px the plain title bar shows", View.VISIBLE, main.findViewById(R.id.ll_title).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_title2).getVisibility());
        page.scrollTo(0, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_title2).getVisibility());
    }

    @Test
    public void bannerSectionBannerAndBookRowOpenTheirTargets() throws Exception {
        MainActivity main = openMain();
        // Banner page 0 opens a book, and page 2 opens a web page.
        assertBook(tapBanner(main, 0), "fr1001", "林远舟");
        assertWeb(tapBanner(main, 2), "专题", "http://127.0.0.1:8666/");

        RecyclerView sections = main.findViewById(R.id.recyclerView);
        // Section row 2 is a banner section whose image opens a book.
        Jobs.click(Screens.row(sections, 2).findViewById(R.id.ivBanner));
        assertBook(Jobs.started(main), "fr1004", "沈知意");

        // Section row 1 holds a grid and row 4 a single column; both open the tapped book.
        RecyclerView grid = Screens.row(sections, 1).findViewById(R.id.recylerRow);
        assertBook(Screens.tapRow(main, grid, 1), "fr1001", "林远舟");
        RecyclerView column = Screens.row(sections, 4).findViewById(R.id.recylerClum);
        assertBook(Screens.tapRow(main, column, 0), "fr1006", "沈知意");
    }

    @Test
    public void promoAndHotTilesOpenTheConfiguredPages() throws Exception {
        MainActivity main = openMain();
        // The two tiles open web pages with the titles and addresses configured on the server.
        Jobs.click(main.findViewById(R.id.llmodel3));
        assertWeb(Jobs.started(main), "推广", "http://127.0.0.1:8666/promo");
        Jobs.click(main.findViewById(R.id.llmodel4));
        assertWeb(Jobs.started(main), "热点", "http://127.0.0.1:8666/hot");
    }

    @Test
    public void sectionMoreOpensTheWholeSection() throws Exception {
        MainActivity main = openMain();
        RecyclerView sections = main.findViewById(R.id.recyclerView);
        // The More link of section row 1 passes the section's title and its modelId to the section
        // screen.
        Jobs.click(Screens.row(sections, 1).findViewById(R.id.tvMore));
        Intent more = Jobs.started(main);
        assertEquals(ModelActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("热门推荐", more.getStringExtra("title"));
        assertEquals("101", more.getStringExtra("modelId"));

        ModelActivity model = Jobs.open(ModelActivity.class, more);
        String shown = Screens.text(model);
        // The title is accepted either at the start of the screen's text or as a separate text
        // among the others.
        assertTrue(shown, shown.startsWith("热门推荐") || shown.contains("|热门推荐|"));
        RecyclerView list = model.findViewById(R.id.recyclerView);
        // The header plus all 18 books of the section gives 19 items.
        assertEquals("error header + all 18 books", 19, list.getAdapter().getItemCount());
        assertBook(Screens.tapRow(model, list, 1), "fr1004", "沈知意");
    }

    @Test
    public void finishedTileOpensSpecialList() throws Exception {
        MainActivity main = openMain();
        Jobs.click(main.findViewById(R.id.llmodel2));
        Intent special = Jobs.started(main);
        assertEquals(SpecialActivity.class.getName(), special.getComponent().getClassName());

        SpecialActivity screen = Jobs.open(SpecialActivity.class, special);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Reaching row 8 and then settling gives the list a chance to load another page; a count
        // still at 19 shows that the short page ended the list.
        Screens.row(list, 8);
        Jobs.settle();
        assertEquals("error header + 18 books, once: a short page ends the list", 19, list.getAdapter().getItemCount());
        assertTrue(Screens.text(screen).contains("雨夜书店"));
        assertBook(Screens.tapRow(screen, list, 1), "fr1006", "沈知意");
    }

    @Test
    public void giftIconOnEveryLoadedTabOpensWelfarePage() throws Exception {
        MainActivity main = openMain();
        // Checks every loaded fragment, but only the book city and shelf tabs carry the gift icon,
        // and each must open the same welfare page.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookCityFragment || f instanceof ShelfFragment) {
                Jobs.click(f.getView().findViewById(R.id.iv_gift1));
                assertWeb(Jobs.started(main), "福利", "http://127.0.0.1:8666/welfare");
            }
        }
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndBackGoesBackInHistory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("tooltitle", "福利").putExtra("toolurl", "http://127.0.0.1:8666/welfare");
        WebActivity web = Jobs.open(WebActivity.class, intent);
        assertTrue(Screens.text(web).contains("福利"));
        WebView page = web.findViewById(R.id.id_webview);
        assertEquals("http://127.0.0.1:8666/welfare", shadowOf(page).getLastLoadedUrl());
        // The page loads the address from toolurl, with JavaScript enabled.
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // With history available, the back key goes back once in the page and the activity does
        // not finish.
        shadowOf(page).setCanGoBack(true);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void bookListByIdShowsItsBooks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookListActivity.class)
                .putExtra("title", "雨天适合读的书").putExtra("listId", "bl01");
        BookListActivity screen = Jobs.open(BookListActivity.class, intent);
        String shown = Screens.text(screen);
        assertTrue(shown, shown.contains("雨天适合读的书") && shown.contains("江湖夜雨十年灯"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list has 4 items.
        assertEquals(4, list.getAdapter().getItemCount());
        assertBook(Screens.tapRow(screen, list, 1), "fr1006", "沈知意");
        // Only the tapped book was started; nothing else is waiting.
        assertNull(Jobs.started(screen));
    }
}
