/*
 * Shows a ranked list of strings, each row holding its text and a 1-based rank badge whose
 * background color marks the top three.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;
import com.lorderen.freereader.R;

import java.util.List;

public class RankTopAdapter extends CommonAdapter<String> {

    public RankTopAdapter(Context context, List<String> list) {
        super(context, R.layout.item_remen, list);
        // Sets the base adapter's context field again to the given context, which convert reads to
        // resolve colors.
        this.context=context;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, String item, int i) {
        viewHolder.setText(R.id.tvText, item);
        // Prepending the empty string turns the int into text, so index 0 shows "1".
        viewHolder.setText(R.id.ivJilu1, "" + (i + 1));
        // Only indices 0, 1 and 2 set a background color here; later rows set none.
        if (i == 0) {
            viewHolder.setBackgroundColor(R.id.ivJilu1, ContextCompat.getColor(context, R.color.red_press));
        }else if (i == 1) {
            viewHolder.setBackgroundColor(R.id.ivJilu1, ContextCompat.getColor(context, R.color.orange));
        }else if (i == 2) {
            viewHolder.setBackgroundColor(R.id.ivJilu1, ContextCompat.getColor(context, R.color.yellow));
        }
    }
}
