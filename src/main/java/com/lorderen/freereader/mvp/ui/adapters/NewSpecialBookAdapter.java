/*
 * Fills item_small_2 rows with a book's title, short intro and author, and hides the category
 * label. The cover is loaded into bookImg with Glide, with one loading drawable serving as both
 * placeholder and error image.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.NewSpecialBook;

public class NewSpecialBookAdapter extends BaseQuickAdapter<NewSpecialBook.BookBean, BaseViewHolder> {

    public NewSpecialBookAdapter() {
        super(R.layout.item_small_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSpecialBook.BookBean item) {
        helper.setText(R.id.bookName,  item.getTitle());
        helper.setText(R.id.bookContent, item.getShortIntro());
        helper.setText(R.id.bookAuthor, item.getAuthor());
        helper.getView(R.id.txFenlei).setVisibility(View.GONE);
        // An id containing a hyphen means the cover is already a full address and is loaded
        // unchanged. Any other id means the cover is a path, and the fixed static host is put in
        // front of it.
        if (item.get_id().contains("-")) {
            Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) helper.getView(R.id.bookImg));
        } else {
            Glide.with(mContext).load("http://statics.zhuishushenqi.com" + item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) helper.getView(R.id.bookImg));
        }
    }
}
