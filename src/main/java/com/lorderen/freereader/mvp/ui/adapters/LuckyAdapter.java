/*
 * Fills each lucky-draw row with the entry's message and creation time, taken from the list passed
 * in; nothing else in the row is set here.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;

import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.LotteryInfo;

import java.util.List;

public class LuckyAdapter extends CommonAdapter<LotteryInfo.Lucky> {

    private int selectedPosition = 0;

    /**
     * The list and the lucky-item layout go straight to the base adapter.
     */
    public LuckyAdapter(Context context, List<LotteryInfo.Lucky> list) {
        super(context, R.layout.item_lucky, list);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, LotteryInfo.Lucky item, int i) {
        viewHolder.setText(R.id.msg, item.getMsg());
        viewHolder.setText(R.id.time, item.getCreateTime());
    }


}
