/*
 * One Robolectric test opens RankActivity with a rank id and title in its extras and checks the
 * title bar and the book names in list order. It also checks that the loading dialog is gone and
 * that a row's add button puts that book on the shelf. Finally it checks the book details carried
 * by the Intent a row click starts. Rows are read through city.Screens.row after Jobs.afterSplash
 * has run.
 */
package com.lorderen.freereader.rank;

import static com.lorderen.freereader.city.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.RankActivity;
import com.lorderen.freereader.reading.utils.BookRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * One ranking's books. Nothing in the app opens RankActivity, so the test opens it
 * with the extras it reads, rankId and rankTitle.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTest extends WithBookServer {
    /**
     * Runs Jobs.afterSplash before the test.
     */
    @Before
    public void splashRan() {
        Jobs.afterSplash();
    }

    @Test
    public void rankingListsBooksQuickAddsAndOpensBook() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)
                .putExtra("rankId", "1").putExtra("rankTitle", "男生热门榜");
        RankActivity screen = Jobs.open(RankActivity.class, open);
        assertEquals("男生热门榜", ((TextView) screen.findViewById(R.id.titleText)).getText().toString());

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StringBuilder titles = new StringBuilder();
        // Starts at position 1, so the row at position 0 is left out of the titles. Each title
        // gets a trailing comma, which the expected string keeps.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            titles.append(((TextView) row(list, i).findViewById(R.id.bookName)).getText()).append(',');
        }
        assertEquals("青云剑录,星海拾遗,江湖夜雨十年灯,城南旧事录,", titles.toString());
        // The latest dialog is the loading dialog, which must be hidden once the list has arrived.
        assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());

        // Counts the shelf's book ids before the add, so the check below is relative to whatever
        // is already on the shelf.
        int before = BookRepository.getInstance().getBookIds().size();
        // Position 2 holds the second book. Its quick-add puts it on the shelf as one new id.
        row(list, 2).findViewById(R.id.ivAdd).performClick();
        Jobs.settle();
        List<ShelfBook> shelf = BookRepository.getInstance().getShelfBooks();
        assertTrue(shelf.stream().anyMatch(b -> "星海拾遗".equals(b.getBookName())));
        assertEquals(before + 1, BookRepository.getInstance().getBookIds().size());

        // Clicking position 1, the first book, starts BookActivity with that book's id, author and
        // cover path as extras.
        row(list, 1).performClick();
        Intent book = Jobs.started(screen);
        assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("fr1001", book.getStringExtra("bookId"));
        assertEquals("林远舟", book.getStringExtra("author"));
        assertEquals("/covers/fr1001.jpg", book.getStringExtra("img"));
    }
}
