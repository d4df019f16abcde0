/*
 * Binds book entries into the shared small book-row layout for a BaseQuickAdapter list, filling
 * title, short intro, author and category text and loading the cover with Glide.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookList;

public class BookCatAdapter extends BaseQuickAdapter<BookList.BookListBean.BooksBean.BookBean, BaseViewHolder> {

    public BookCatAdapter() {
        super(R.layout.item_small_2);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, BookList.BookListBean.BooksBean.BookBean item) {
        viewHolder.setText(R.id.bookName, item.getTitle());
        viewHolder.setText(R.id.bookContent, item.getShortIntro());
        viewHolder.setText(R.id.bookAuthor, item.getAuthor());
        viewHolder.setText(R.id.txFenlei, item.getCat());
        // The cover address goes to Glide as given, with no host prefix, and the same drawable
        // serves as both the placeholder and the error image.
        Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
    }
}
