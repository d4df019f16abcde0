/*
 * Shows each string as a label with a background image, taken by position from a fixed array of
 * category cover ids.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;

import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.data.BookCategories;

import java.util.List;

public class TextIconAdapter extends CommonAdapter<String> {

    public TextIconAdapter(Context context, List<String> list) {
        super(context, R.layout.item_text, list);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, String item, int i) {
        viewHolder.setText(R.id.text, item);
        // Index i reads the array directly, so the list must not be longer than the array.
        viewHolder.setBackgroundRes(R.id.iv, BookCategories.featuredCoverImageIds[i]);
    }

}
