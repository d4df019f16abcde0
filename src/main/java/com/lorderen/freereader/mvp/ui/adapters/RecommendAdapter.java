/*
 * Binds Recommend items to whatever layout id the caller passes, showing title and author and
 * loading the cover with Glide. That layout must contain tv_bookName, iv_book and tv_yidu, because
 * convert looks up all three.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.recyclerview.base.ViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.Recommend;

import java.util.List;

public class RecommendAdapter extends com.lorderen.adapter.recyclerview.base.CommonAdapter<Recommend> {
    public RecommendAdapter(Context context, List<Recommend> list, int recommendItemLayout) {
        super(context, recommendItemLayout, list);
    }

    @Override
    protected void convert(ViewHolder helper, Recommend item, int position) {
        helper.setText(R.id.tv_bookName, item.getTitle());
        // A hyphen in the book id means the cover is a full address. Otherwise the cover is a path
        // appended to the fixed static host.
        if (item.getBookId().contains("-")) {
            Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) helper.getView(R.id.iv_book));
        } else {
            Glide.with(mContext).load("http://statics.zhuishushenqi.com"+item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) helper.getView(R.id.iv_book));
        }
        // In this adapter tv_yidu holds the author, not reading progress.
        helper.setText(R.id.tv_yidu,item.getAuthor());

    }
}
