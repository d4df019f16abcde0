/*
 * Tests the category screens against the test book server: the category tab, a category's book
 * list, the gender tabs and their category grids, the sort screen's chips and filters, and the
 * books for one tag. A shared helper reads the book titles that a list shows, in order, so each
 * filter's effect is checked as a plain comma-joined string. The gender tab choice is stored in
 * AppPreferences, so the test sets it before opening the grid and later checks that a new fragment
 * keeps it. Taps are checked through the started intent's class, title, gender and tags extras,
 * and through the book page helper from BookCityTest.
 */
package com.lorderen.freereader.city;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.data.BookCategories;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.NewSortActivity;
import com.lorderen.freereader.mvp.ui.activities.SortActivity;
import com.lorderen.freereader.mvp.ui.activities.TagsActivity;
import com.lorderen.freereader.mvp.ui.fragments.NewTagFragment;
import com.lorderen.freereader.mvp.ui.fragments.TagFragment;
import com.lorderen.freereader.pref.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Category jobs: the category tab, a category's books, the gender tabs and filters, tag books. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends WithBookServer {
    @Before
    public void splashRan() throws Exception {
        Jobs.afterSplash();
    }

    /** The book titles that a list shows, in order, from the rows' bookName views. */
    static String titles(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = Screens.row(list, i).findViewById(R.id.bookName);
            if (name != null) out.append(name.getText()).append(',');
        }
        return out.toString();
    }

    @Test
    public void categoryTabOpensCategoryBooks() throws Exception {
        MainActivity main = BookCityTest.openMain();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        Jobs.settle();
        NewTagFragment tab = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewTagFragment) tab = (NewTagFragment) f;
        }
        RecyclerView grid = tab.getView().findViewById(R.id.rv_item);
        // The grid shows one item per entry in tagNames.
        assertEquals(BookCategories.tagNames.length, grid.getAdapter().getItemCount());
        Intent open = Screens.tapRow(main, grid, 1);
        assertEquals(NewSortActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("都市", open.getStringExtra("title"));

        NewSortActivity screen = Jobs.open(NewSortActivity.class, open);
        assertTrue(Screens.text(screen).contains("都市"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The titles are read before and after settling; the same single book both times shows
        // that a short page ends the list and nothing is appended.
        assertEquals("城南旧事录,", titles(list));
        Jobs.settle();
        assertEquals("a short page ends the list", "城南旧事录,", titles(list));
        BookCityTest.assertBook(Screens.tapRow(screen, list, 0), "fr1002", "苏晚");
    }

    @Test
    public void genderTabsOpenFilteredCategories() throws Exception {
        // The tab choice persists, so it is set to the male tab first, and the grid then starts on
        // that tab's categories.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTagType(0);
        MainActivity main = BookCityTest.openMain();
        TagFragment tags = new TagFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tags).commitNow();
        View view = tags.getView();
        RecyclerView grid = view.findViewById(R.id.rv_item);
        assertEquals(BookCategories.genreNames.length, grid.getAdapter().getItemCount());
        Intent open = Screens.tapRow(main, grid, 1);
        assertEquals(SortActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("male", open.getStringExtra("gender"));
        assertEquals("都市", open.getStringExtra("title"));
        // The sub-genre array for the tapped category is passed as the tags extra.
        assertArrayEquals(BookCategories.dushiSubGenres, open.getStringArrayExtra("tags"));

        // Choosing the girl tab stores tag type 1 and refills the same grid with the female
        // categories.
        Jobs.click(view.findViewById(R.id.ll_girl));
        assertEquals(1, AppPreferences.getInstance(main).getTagType());
        assertEquals(BookCategories.femaleCategories.length, grid.getAdapter().getItemCount());
        open = Screens.tapRow(main, grid, 0);
        assertEquals("female", open.getStringExtra("gender"));
        assertEquals("古代言情", open.getStringExtra("title"));
        assertArrayEquals(BookCategories.ancientRomanceSubGenres, open.getStringArrayExtra("tags"));
        open = Screens.tapRow(main, grid, 6);
        assertEquals("同人小说", open.getStringExtra("title"));
        // Only the second tag of this row is checked, not the whole array.
        assertEquals("动漫同人", open.getStringArrayExtra("tags")[1]);
        open = Screens.tapRow(main, grid, 7);
        assertEquals("游戏竞技", open.getStringExtra("title"));
        assertArrayEquals(new String[]{"全部", "游戏", "竞技"}, open.getStringArrayExtra("tags"));
        open = Screens.tapRow(main, grid, 8);
        assertEquals("科幻空间", open.getStringExtra("title"));
        assertArrayEquals(new String[]{"全部", "科幻", "幻想"}, open.getStringArrayExtra("tags"));

        // The other tab sends gender "other".
        Jobs.click(view.findViewById(R.id.ll_other));
        open = Screens.tapRow(main, grid, 0);
        assertEquals("other", open.getStringExtra("gender"));
        assertEquals("生活", open.getStringExtra("title"));

        // A fresh fragment reads the stored tab, so its grid has as many items as styleNames, the
        // other tab's list.
        TagFragment again = new TagFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        assertEquals("the chosen tab is kept", BookCategories.styleNames.length,
                ((RecyclerView) again.getView().findViewById(R.id.rv_item)).getAdapter().getItemCount());
    }

    /**
     * The chips sit in the minor group of the list's row 0; the first chip with exactly this text
     * is returned, and an AssertionError is thrown if there is none.
     */
    static TextView chip(SortActivity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ViewGroup chips = Screens.row(list, 0).findViewById(R.id.minor);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(text)) return (TextView) chips.getChildAt(i);
        }
        throw new AssertionError("no tag " + text);
    }

    @Test
    public void sortTabsAndTagsFilterTheCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortActivity.class)
                .putExtra("gender", "male").putExtra("title", "都市").putExtra("tags", BookCategories.dushiSubGenres);
        SortActivity screen = Jobs.open(SortActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("城南旧事录,", titles(list));
        TextView flags = screen.findViewById(R.id.tv_flags);
        // Only the first five characters are compared, the chosen tag and the sort marker;
        // substring throws if the text is shorter.
        assertEquals("全部·热门", flags.getText().toString().substring(0, 5));

        // Picking a chip changes the flag text to that tag with the hot sort and reloads the list,
        // here to the same single book.
        Jobs.click(chip(screen, "都市生活"));
        Jobs.settle();
        assertEquals("都市生活·热门书籍", flags.getText().toString());
        assertEquals("城南旧事录,", titles(list));

        intent = new Intent(RuntimeEnvironment.getApplication(), SortActivity.class)
                .putExtra("gender", "male").putExtra("title", "武侠").putExtra("tags", BookCategories.wuxiaSubGenres);
        screen = Jobs.open(SortActivity.class, intent);
        list = screen.findViewById(R.id.recyclerView);
        assertEquals("江湖夜雨十年灯,", titles(list));
        // The tvOver control in the header row filters to finished books; the wuxia book stays
        // because it is finished.
        Jobs.click(Screens.row(list, 0).findViewById(R.id.tvOver));
        Jobs.settle();
        assertEquals("江湖夜雨十年灯,", titles(list));
        // Row 1 is the book because row 0 is the header.
        BookCityTest.assertBook(Screens.tapRow(screen, list, 1), "sk-1007", "燕归来");

        intent = new Intent(RuntimeEnvironment.getApplication(), SortActivity.class)
                .putExtra("gender", "male").putExtra("title", "仙侠").putExtra("tags", BookCategories.xianxiaSubGenres);
        screen = Jobs.open(SortActivity.class, intent);
        list = screen.findViewById(R.id.recyclerView);
        assertEquals("青云剑录,", titles(list));
        Jobs.click(Screens.row(list, 0).findViewById(R.id.tvOver));
        Jobs.settle();
        // The xianxia book is not finished, so the filter leaves no titles.
        assertEquals("no finished book, so the list empties", "", titles(list));

        intent = new Intent(RuntimeEnvironment.getApplication(), SortActivity.class)
                .putExtra("gender", "other").putExtra("title", "生活").putExtra("tags", BookCategories.lifeSubGenres);
        screen = Jobs.open(SortActivity.class, intent);
        list = screen.findViewById(R.id.recyclerView);
        assertEquals("城南旧事录,慢慢来的人生,", titles(list));
        // For gender "other" the flag text is not visible.
        assertTrue(screen.findViewById(R.id.tv_flags).getVisibility() != View.VISIBLE);
        // The chip narrows the two books down to the one that carries that tag.
        Jobs.click(chip(screen, "励志"));
        Jobs.settle();
        assertEquals("慢慢来的人生,", titles(list));
    }

    @Test
    public void tagBooksListTheTaggedBooks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagsActivity.class).putExtra("tag", "热血");
        TagsActivity screen = Jobs.open(TagsActivity.class, intent);
        assertTrue(Screens.text(screen).contains("热血"));
        // The tag screen lists both tagged books in the server's order.
        assertEquals("青云剑录,江湖夜雨十年灯,", titles((RecyclerView) screen.findViewById(R.id.recyclerView)));
    }
}
