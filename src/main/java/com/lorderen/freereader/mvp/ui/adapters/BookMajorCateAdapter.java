/*
 * Fills the small book-row layout from book entries for a BaseQuickAdapter list, showing the major
 * category as the label and loading the cover from a fixed host prefix plus the entry's cover
 * path.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookList;

public class BookMajorCateAdapter extends BaseQuickAdapter<BookList.BookListBean.BooksBean.BookBean, BaseViewHolder> {

    public BookMajorCateAdapter() {
        super(R.layout.item_small_2);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BookList.BookListBean.BooksBean.BookBean item) {
        viewHolder.setText(R.id.bookName, item.getTitle());
        viewHolder.setText(R.id.bookContent, item.getShortIntro());
        viewHolder.setText(R.id.bookAuthor, item.getAuthor());
        viewHolder.setText(R.id.txFenlei, item.getMajorCate());
        // The cover value is joined to the prefix, so getCover must hold only a path; a value such
        // as "/a.jpg" becomes the prefix followed by "/a.jpg".
        Glide.with(mContext).load("http://statics.zhuishushenqi.com" + item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
    }
}
