/*
 * Robolectric tests that drive the search screen through the shared Jobs and Screens helpers,
 * against the book server that WithBookServer supplies. Before each test the splash step runs and
 * the stored search history is emptied, and after it the open screens are closed, so neither
 * history nor activities carry from one test to the next. A test opens the search screen directly
 * or through the main screen's search icon, types into the box, and taps rows, chips and buttons.
 * It calls Jobs.settle after each step that starts work, then reads the lists back as joined text
 * through rows and chips to compare them.
 */
package com.lorderen.freereader.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.city.BookCityTest;
import com.lorderen.freereader.city.Screens;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.SearchActivity;
import com.lorderen.freereader.pref.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search jobs: the search home, suggestions, keyword search and clearing the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends WithBookServer {
    @After
    public void leaveScreens() {
        // Closes every screen this test opened, so the next test starts without leftover
        // activities.
        Jobs.closeScreens();
    }

    @Before
    public void splashRan() throws Exception {
        Jobs.afterSplash();
        // An empty history is what lets the chip checks compare whole strings: the first test
        // stores two words and expects exactly "仙侠,林远舟".
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearSearchHistory();
    }

    /**
     * Opens SearchActivity from a plain explicit intent with no extras, the way the tests that
     * skip the main screen need it.
     */
    static SearchActivity openSearch() throws Exception {
        return Jobs.open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    /** The texts of the rows of a list, joined. */
    static String rows(RecyclerView list) {
        // The texts of each row are joined with "/", and every row ends with ";". A row showing
        // "1" and "仙侠" becomes "1/仙侠;", a row with no texts becomes just ";", and an empty adapter
        // gives "".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(String.join("/", Screens.texts(Screens.row(list, i)))).append(';');
        }
        return out.toString();
    }

    static String chips(SearchActivity screen) {
        // Joins the texts found under the history container with commas, in the order
        // Screens.texts returns them; with no history the result is "".
        return String.join(",", Screens.texts(screen.findViewById(R.id.flhistory)));
    }

    static void type(SearchActivity screen, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(text);
        // Settling after setText lets the box's listeners, such as the suggestion list, run before
        // the caller asserts.
        Jobs.settle();
    }

    @Test
    public void searchIconOpensSearchHomeWithHotWordsHistoryAndHint() throws Exception {
        // The two words are stored in this order before the screen opens, and the chips are
        // expected in the same order.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).addSearchHistory("仙侠");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).addSearchHistory("林远舟");
        MainActivity main = BookCityTest.openMain();
        Jobs.click(main.findViewById(R.id.iv_search1));
        // The click only records the start intent; Jobs.open then builds the search screen from
        // that recorded intent.
        Intent open = Jobs.started(main);
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        SearchActivity screen = Jobs.open(SearchActivity.class, open);
        assertEquals("仙侠,林远舟", chips(screen));
        RecyclerView hot = screen.findViewById(R.id.rvRemen);
        String words = rows(hot);
        // Each hot-word row starts with its rank, so the first row reads "1/仙侠;".
        assertTrue(words, words.startsWith("1/仙侠;") && words.contains("星海拾遗"));
        assertEquals(6, hot.getAdapter().getItemCount());
        assertEquals("the first prompt (the hottest title)", "长安月下",
                ((EditText) screen.findViewById(R.id.etSearch)).getHint().toString());

        // Tapping the hot word at index 1 runs a search whose results are expected to include
        // "青云剑录".
        Jobs.click(Screens.row(hot, 1));
        Jobs.settle();
        RecyclerView results = screen.findViewById(R.id.recyclerView);
        assertTrue(rows(results).contains("青云剑录"));

        // ivDelete takes the screen back to the history, where the word just searched is added
        // after the two stored ones.
        Jobs.click(screen.findViewById(R.id.ivDelete));
        Jobs.settle();
        assertEquals("仙侠,林远舟,青云剑录", chips(screen));
        // Tapping the chip at index 1, "林远舟", searches that word; the results are expected to hold
        // both of that author's books.
        Jobs.click((View) ((ViewGroup) screen.findViewById(R.id.flhistory)).getChildAt(1));
        Jobs.settle();
        String found = rows(results);
        assertTrue(found, found.contains("星海拾遗") && found.contains("青云剑录"));
    }

    @Test
    public void typingShowsSuggestionsThatSearch() throws Exception {
        SearchActivity screen = openSearch();
        // A single character is enough to show suggestions, and the lltips area is hidden while
        // they show.
        type(screen, "雨");
        RecyclerView suggestions = screen.findViewById(R.id.rvSearch);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lltips).getVisibility());
        // Exactly two suggestions are expected, in this order.
        assertEquals("雨夜书店;江湖夜雨十年灯;", rows(suggestions));

        // Tapping the suggestion at index 1 searches it and hides the suggestion list.
        Jobs.click(Screens.row(suggestions, 1));
        Jobs.settle();
        RecyclerView results = screen.findViewById(R.id.recyclerView);
        assertTrue(rows(results) + "|" + Screens.text(screen), rows(results).contains("江湖夜雨十年灯"));
        assertEquals(View.GONE, suggestions.getVisibility());

        // ivDelete empties the box and shows lltips again.
        Jobs.click(screen.findViewById(R.id.ivDelete));
        Jobs.settle();
        assertEquals("", ((EditText) screen.findViewById(R.id.etSearch)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lltips).getVisibility());
    }

    @Test
    public void keywordSearchShowsBooksAndKeepsHistory() throws Exception {
        SearchActivity screen = openSearch();
        type(screen, "沈知意");
        // tvSearch searches the typed word, and that word is expected in the stored history
        // afterwards.
        Jobs.click(screen.findViewById(R.id.tvSearch));
        Jobs.settle();
        RecyclerView results = screen.findViewById(R.id.recyclerView);
        String found = rows(results);
        assertTrue(found, found.contains("长安月下") && found.contains("雨夜书店") && !found.contains("青云剑录"));
        // The row count is kept so the next step can show that searching the same word again adds
        // no rows.
        int count = results.getAdapter().getItemCount();
        assertTrue(AppPreferences.getInstance(screen).getSearchHistory().contains("沈知意"));

        Jobs.click(screen.findViewById(R.id.tvSearch));
        Jobs.settle();
        assertEquals("the same keyword again adds nothing", count, results.getAdapter().getItemCount());

        // Row 1 is expected to open book fr1004 by the searched author.
        BookCityTest.assertBook(Screens.tapRow(screen, results, 1), "fr1004", "沈知意");

        type(screen, "林远舟");
        Jobs.click(screen.findViewById(R.id.tvSearch));
        Jobs.settle();
        found = rows(results);
        assertTrue("a new keyword shows its own books only: " + found,
                found.contains("青云剑录") && found.contains("星海拾遗") && !found.contains("长安月下"));
        // The results begin with a row that shows no text, so the joined string starts with ";".
        assertTrue("the header above the results says nothing: " + found, found.startsWith(";"));

        type(screen, "没有这本书");
        ((EditText) screen.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.settle();
        assertEquals("没搜到？反馈给我们，尽力为您寻找资源", ShadowToast.getTextOfLatestToast());

        type(screen, "我的渠道");
        Jobs.click(screen.findViewById(R.id.tvSearch));
        // No settle runs before this check, so the toast with the channel from DeviceUtils is
        // expected at once on the click, in place of a search.
        assertEquals(com.lorderen.freereader.utils.DeviceUtils.getChannel(), ShadowToast.getTextOfLatestToast());
    }

    /** After clearing the box, searching the same word again shows its books again. */
    @Test
    public void sameWordSearchesAgainAfterClearingTheBox() throws Exception {
        // The box is cleared between two searches of the same word; the second search must still
        // replace the suggestions with the books.
        SearchActivity screen = openSearch();
        type(screen, "沈知意");
        Jobs.click(screen.findViewById(R.id.tvSearch));
        Jobs.settle();
        Jobs.click(screen.findViewById(R.id.ivDelete));
        Jobs.settle();
        type(screen, "沈知意");
        Jobs.click(screen.findViewById(R.id.tvSearch));
        Jobs.settle();
        assertEquals("the suggestions give way to the books", View.GONE, screen.findViewById(R.id.rvSearch).getVisibility());
        String found = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertTrue(found, found.contains("长安月下") && found.contains("雨夜书店"));
    }

    @Test
    public void emptyBoxSearchesTheHintAndHistoryClears() throws Exception {
        SearchActivity screen = openSearch();
        // Searching with an empty box fills the box with the hint, "长安月下", and searches it.
        Jobs.click(screen.findViewById(R.id.tvSearch));
        Jobs.settle();
        assertEquals("长安月下", ((EditText) screen.findViewById(R.id.etSearch)).getText().toString());
        assertTrue(rows((RecyclerView) screen.findViewById(R.id.recyclerView)).contains("长安月下"));

        // The search of the hint is stored like a typed one, so it shows as the only chip.
        Jobs.click(screen.findViewById(R.id.ivDelete));
        Jobs.settle();
        assertEquals("长安月下", chips(screen));
        // ivClearHistory empties the chips and the stored history alike; the stored history reads
        // back as "".
        Jobs.click(screen.findViewById(R.id.ivClearHistory));
        Jobs.settle();
        assertEquals("", chips(screen));
        assertEquals("", AppPreferences.getInstance(screen).getSearchHistory());
    }
}
