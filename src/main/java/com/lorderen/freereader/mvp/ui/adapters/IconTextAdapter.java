/*
 * Binds a list of strings to item_text rows. Each string becomes the label, and the icon
 * background comes from one of three image arrays in BookCategories, chosen by mode. The row
 * position indexes the chosen array, so that array must be at least as long as the list.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;

import com.lorderen.adapter.recyclerview.base.ViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.data.BookCategories;

import java.util.List;

public class IconTextAdapter extends com.lorderen.adapter.recyclerview.base.CommonAdapter<String> {
    private int mode=0;

    public IconTextAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_text, datas);
    }

    /**
     * mode is read only in convert, so set it before rows are bound or refresh the adapter
     * afterwards. 0 picks coverImagesPart1, 1 picks coverImagesPart2 and 2 picks
     * featuredCoverImages; any other value leaves the background untouched.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(ViewHolder helper, String item, int position) {
        helper.setText(R.id.text, item);
        switch (mode){
            case 0:
                helper.setBackgroundRes(R.id.iv,BookCategories.coverImagesPart1[position]);
                break;
            case 1:
                helper.setBackgroundRes(R.id.iv,BookCategories.coverImagesPart2[position]);
                break;
            case 2:
                helper.setBackgroundRes(R.id.iv,BookCategories.featuredCoverImages[position]);
                break;
        }

    }
}
