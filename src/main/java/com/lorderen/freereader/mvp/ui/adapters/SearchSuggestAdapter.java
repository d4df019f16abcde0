/*
 * List adapter for search suggestions. It colours the part of each row that matches the current
 * keyword with active_color, and rows without a match are set as plain text.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lorderen.adapter.list.base.ListViewHolder;
import com.lorderen.adapter.list.base.SimpleListAdapter;
import com.lorderen.freereader.R;

import java.util.List;

/**
 * adapter when showing search results
 */

public class SearchSuggestAdapter extends SimpleListAdapter<String> {

    /**
     * The keyword starts empty, and an empty keyword is contained in every item. Each item then
     * gets a zero-length span with no visible colour. A null keyword would throw in contains.
     */
    private String keyword = "";

    public SearchSuggestAdapter(Context context, List<String> suggestions) {
        super(context, R.layout.item_search, suggestions);
    }

    @Override
    protected void bindItemView(ListViewHolder holder, String item, int pos) {
        //高亮关键词
        if (item.contains(keyword)) {
            SpannableStringBuilder style = new SpannableStringBuilder(item);
            // Only the first match is coloured. For example, with item abcabc and keyword bc,
            // index is 1 and the span covers positions 1 to 3.
            int index = item.indexOf(keyword);
            int len = keyword.length();
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.active_color)), index, index + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.getView(R.id.tvQian)).setText(style);
        } else {
            holder.setText(R.id.tvQian, item);
        }
    }

    /**
     * Rows are not redrawn here, so the list must be refreshed for the new highlight to show.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
