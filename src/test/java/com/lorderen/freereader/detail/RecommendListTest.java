/*
 * Opens the recommendation list screen with the extras the detail screen's "more" links send and
 * checks the rows it lists and where they lead. It covers jtype 1, books recommended for a book,
 * and jtype 2, an author's books. open polls until the first answer has given the list an adapter.
 * titles and row lay the list out and read only the rows currently attached as children. The
 * author test also waits for the paging request to end before checking the final item count.
 */
package com.lorderen.freereader.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.RecommendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The list behind the detail screen's two "more" links (RecommendActivity). */
@RunWith(RobolectricTestRunner.class)
public class RecommendListTest extends WithBookServer {
    @Before
    public void afterSplash() {
        // Runs before each test so both start from the same preparation.
        Jobs.afterSplash();
    }

    /** The list as BookActivity.onClickRecomm opens it. */
    static RecommendActivity open(String bookId, String author, int jtype) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("author", author);
        // jtype picks what the list shows: 1 for a book's recommendations, 2 for an author's
        // books.
        intent.putExtra("jtype", jtype);
        RecommendActivity a = Jobs.open(RecommendActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // the first answer builds the list's adapter (the server may answer slowly under load)
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            Jobs.settle(200);
        }
        return a;
    }

    /** Titles of the rows laid out now, in order. */
    static List<String> titles(RecyclerView list) {
        // An exact 1080 by 5000 pixel layout gives enough height for every row to be attached.
        // Only attached children are read, not the whole adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.bookName);
            // Rows without a bookName view, such as the header or a loading row, are skipped.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.bookName);
            // Returns the first attached row with exactly this title; a missing title fails the
            // test with an AssertionError.
            if (name != null && name.getText().toString().equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void recommendedBooksListAndOpenDetail() throws Exception {
        // The recommendations for this book must be three rows, one of them a book of another
        // author that the tap then opens.
        RecommendActivity a = open("fr1003", "林远舟", 1);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        List<String> shown = titles(list);
        assertEquals(shown.toString(), 3, shown.size());
        assertTrue(shown.contains("江湖夜雨十年灯"));
        row(list, "江湖夜雨十年灯").performClick();
        Intent next = Jobs.started(a);
        assertEquals(BookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sk-1007", next.getStringExtra("bookId"));
        assertEquals("燕归来", next.getStringExtra("author"));
    }

    @Test
    public void authorBooksListOpenDetail() throws Exception {
        // jtype 2 lists the author's books, two of them. The header and a loading row are not
        // among the titles.
        RecommendActivity a = open("fr1004", "沈知意", 2);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        List<String> shown = titles(list);
        assertEquals(shown.toString(), 2, shown.size());
        assertTrue(shown.contains("雨夜书店"));
        // the loading row asked for the next page (offset 20); its empty answer ends the paging
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() != 3; i++) {
            Jobs.settle(200);
        }
        // After paging ends the list still has two titles, and the adapter now counts only the
        // header and those two rows.
        assertEquals(2, titles(list).size());
        assertEquals("header and two rows, no loading row", 3, list.getAdapter().getItemCount());
        // The tap must open the tapped book's detail with its own id.
        row(list, "雨夜书店").performClick();
        Intent next = Jobs.started(a);
        assertEquals(BookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fr1006", next.getStringExtra("bookId"));
    }
}
