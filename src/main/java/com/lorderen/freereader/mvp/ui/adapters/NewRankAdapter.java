/*
 * Fills the third small book-row layout with ranking entries: title, short intro, author and major
 * category, plus a cover loaded by Glide.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.NewRankBooks;

import java.util.List;

public class NewRankAdapter extends CommonAdapter<NewRankBooks.NewRankingBean> {

    public NewRankAdapter(Context context, List<NewRankBooks.NewRankingBean> list) {
        super(context, R.layout.item_small_3, list);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, NewRankBooks.NewRankingBean item, int i) {
        viewHolder.setText(R.id.bookName, item.getTitle());
        viewHolder.setText(R.id.bookContent, item.getShortIntro());
        viewHolder.setText(R.id.bookAuthor, item.getAuthor());
        viewHolder.setText(R.id.txFenlei, item.getMajorCate());
        // The cover is loaded as given, with no host prefix and no id check, and one drawable
        // stands in both while loading and on error.
        Glide.with(context).load(item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
    }


}
