/*
 * Shows city-list book models in the small book-row layout with title, short intro, author and
 * major category, and picks the cover address by the form of the book id.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.CityBookModel;

import java.util.List;

public class CityBookAdapter extends CommonAdapter<CityBookModel.ModelBean> {

    public CityBookAdapter(Context context, List<CityBookModel.ModelBean> list) {
        super(context, R.layout.item_small_2, list);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, CityBookModel.ModelBean item, int i) {
        viewHolder.setText(R.id.bookName, item.getTitle());
        viewHolder.setText(R.id.bookContent, item.getShortIntro());
        viewHolder.setText(R.id.bookAuthor, item.getAuthor());
        viewHolder.setText(R.id.txFenlei, item.getMajorCate());
        // When the book id contains a hyphen, getCover is loaded as it is; otherwise it is joined
        // to the host prefix. getBook_id must be non-null, or this line throws.
        if (item.getBook_id().contains("-")) {
            Glide.with(context).load(item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
        } else {
            Glide.with(context).load("http://statics.zhuishushenqi.com" + item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
        }
    }


}
