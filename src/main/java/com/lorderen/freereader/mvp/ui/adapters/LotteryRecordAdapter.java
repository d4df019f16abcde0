/*
 * Shows lottery records as rows with a message, a creation time and an icon. The icon is either
 * loaded by Glide from the record's address or picked from bundled drawables by the title.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.LotteryRecord;

import java.util.List;

public class LotteryRecordAdapter extends BaseQuickAdapter<LotteryRecord.Records, BaseViewHolder> {


    /**
     * The data list may be null, as the annotation allows, and it is passed straight to the base
     * adapter.
     */
    public LotteryRecordAdapter(@Nullable List<LotteryRecord.Records> data) {
        super(R.layout.item_lucky_record, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LotteryRecord.Records item) {
        viewHolder.setText(R.id.msg, item.getTitle());
        viewHolder.setText(R.id.time, item.getCreateTime());
        // With no address, the icon is picked from keywords in the title. A title with neither
        // keyword shows the question mark, and the title must not be null.
        if (TextUtils.isEmpty(item.getUrl())) {
            if (item.getTitle().contains("书币")) {
                viewHolder.setImageResource(R.id.iv, R.drawable.img_gold);
            } else if (item.getTitle().contains("VIP")) {
                viewHolder.setImageResource(R.id.iv, R.drawable.ic_vip);
            } else {
                viewHolder.setImageResource(R.id.iv, R.drawable.icon_questionmark);
            }
        } else {
            // With an address, the question-mark drawable covers both loading and failure, so a
            // bad address looks the same as a title with neither keyword.
            ImageView ivIcon = (ImageView) viewHolder.getView(R.id.iv);
            Glide.with(mContext).load(item.getUrl()).placeholder(R.drawable.icon_questionmark).error(R.drawable.icon_questionmark).into(ivIcon);
        }
    }

}
