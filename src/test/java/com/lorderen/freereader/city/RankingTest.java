/*
 * Drives the ranking screen against the book server reached through WithBookServer. The first test
 * opens the screen from the main screen's tile and checks which tabs each gender shows and in what
 * order each tab lists its books. It then switches gender and tab and opens a book from a row. The
 * second test taps the female switch before the screen has finished its lifecycle. The static
 * titles and tapTab helpers read the list and switch tabs for both tests.
 */
package com.lorderen.freereader.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.RankingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Ranking job: rankings by gender from the city tile (one ranking's books are in rank.RankTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest extends WithBookServer {
    @Before
    public void splashRan() throws Exception {
        // Runs before each test, so the shared after-splash preparation never has to be repeated
        // in the test bodies.
        Jobs.afterSplash();
    }

    /** The titles of the books the list shows, in order (its first row is the error header). */
    static String titles(RankingActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StringBuilder out = new StringBuilder();
        // Position 0 is the error header, so counting starts at 1. An adapter of 5 items gives 4
        // titles, each followed by a comma, which is why every expected string ends in a comma.
        // Screens.row scrolls each position into view first, so rows below the visible area are
        // bound too.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            out.append(((android.widget.TextView) Screens.row(list, i).findViewById(R.id.bookName)).getText()).append(',');
        }
        return out.toString();
    }

    static void tapTab(RankingActivity screen, int position) throws Exception {
        // The tab layout's first child holds one view per tab, indexed by tab position. Settling
        // after the click lets the list refill before titles reads it.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tablayout)).getChildAt(0);
        Jobs.click(strip.getChildAt(position));
        Jobs.settle();
    }

    @Test
    public void rankingsByGenderFromTheCityTile() throws Exception {
        MainActivity main = BookCityTest.openMain();
        Jobs.click(main.findViewById(R.id.llmodel1));
        // The tile click must have started the ranking screen; that intent is then used to open
        // it.
        Intent open = Jobs.started(main);
        assertEquals(RankingActivity.class.getName(), open.getComponent().getClassName());

        RankingActivity screen = Jobs.open(RankingActivity.class, open);
        String shown = Screens.text(screen);
        // At first only the male rankings are shown as tabs: a male tab is present and no female
        // one.
        assertTrue(shown, shown.contains("男生热门榜") && shown.contains("男生新书榜") && !shown.contains("女生热门榜"));
        assertEquals("青云剑录,星海拾遗,江湖夜雨十年灯,城南旧事录,", titles(screen));

        // The second male tab lists the same four books in a different order.
        tapTab(screen, 1);
        assertEquals("城南旧事录,江湖夜雨十年灯,青云剑录,星海拾遗,", titles(screen));

        // The gender switch replaces the tabs with the female rankings and shows the first of
        // them, three books.
        Jobs.click(screen.findViewById(R.id.lltabfemale));
        Jobs.settle();
        assertTrue(Screens.text(screen).contains("女生口碑榜"));
        assertEquals("the first female ranking", "长安月下,雨夜书店,晴天的约定,", titles(screen));
        tapTab(screen, 2);
        assertEquals("雨夜书店,长安月下,晴天的约定,", titles(screen));
        // Tapping the gender that is already shown must keep the tab chosen above, so the list
        // still has the third tab's order.
        Jobs.click(screen.findViewById(R.id.lltabfemale));
        Jobs.settle();
        assertEquals("tapping the shown gender changes nothing", "雨夜书店,长安月下,晴天的约定,", titles(screen));

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Row 1 is the first book under the header in the current list; its tap must start that
        // book's detail screen with the expected id and author.
        Intent book = Screens.tapRow(screen, list, 1);
        BookCityTest.assertBook(book, "fr1006", "沈知意");
    }

    /** The female tab tapped before the rankings have arrived is the one shown once they arrive. */
    @Test
    public void femaleTabTappedBeforeTheRankingsArrive() throws Exception {
        // only created, so the tap comes before the answer to the rankings request is handled
        ActivityController<RankingActivity> opening = Robolectric.buildActivity(RankingActivity.class).create();
        RankingActivity screen = opening.get();
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tablayout)).getChildAt(0);
        // Only onCreate has run, so no ranking answer has been handled and the strip has no tabs
        // yet.
        assertEquals("no rankings yet", 0, strip.getChildCount());
        Jobs.click(screen.findViewById(R.id.lltabfemale));
        // The rest of the lifecycle runs after the tap. When the rankings then arrive, the earlier
        // female choice must decide which rankings are shown.
        opening.start().postCreate(null).resume().visible();
        Jobs.settle();
        assertTrue(Screens.text(screen).contains("女生口碑榜"));
        assertEquals("the first female ranking", "长安月下,雨夜书店,晴天的约定,", titles(screen));
    }
}
