/*
 * Lists chapters in the table-of-contents row layout, numbering each from 1 and coloring its title
 * by where it falls against a selected index. A reversed flag is also kept, which callers can flip
 * and read.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookChapters;

import java.util.List;

public class ChapterListAdapter extends CommonAdapter<BookChapters.MixTocBean.ChaptersBean> {

    private int selectedPosition = 0;
    private String bookTitle;

    public ChapterListAdapter(Context context, String bookTitle, List<BookChapters.MixTocBean.ChaptersBean> list) {
        super(context, R.layout.item_mulu, list);
        this.bookTitle = bookTitle;
    }

    /**
     * Stores the index and redraws all rows so that every title is recolored.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    private boolean reversed;

    @Override
    protected void convert(CommonViewHolder viewHolder, BookChapters.MixTocBean.ChaptersBean item, int i) {
        // The int addition runs before the string concatenation, so index 0 reads "1 " followed by
        // the title.
        viewHolder.setText(R.id.tvTitle, i + 1 + " " + item.getTitle());
        // With a selected index of 5, rows 0 to 4 get one color, row 5 gets the highlight and rows
        // from 6 on get a third color.
        if (i == selectedPosition) {
            ((TextView) viewHolder.getView(R.id.tvTitle)).setTextColor(Color.parseColor("#e03f3f"));
        } else if (i < selectedPosition) {
            ((TextView) viewHolder.getView(R.id.tvTitle)).setTextColor(Color.parseColor("#999999"));
        } else {
            ((TextView) viewHolder.getView(R.id.tvTitle)).setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Starts false and changes only through toggleReversed.
     */
    public boolean isReversed() {
        return reversed;
    }

    public void toggleReversed() {
        reversed = !reversed;
    }
}
