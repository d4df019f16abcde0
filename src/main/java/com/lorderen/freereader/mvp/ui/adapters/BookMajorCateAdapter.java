package com.lorderen.freereader.mvp.ui.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookList;

/**
 * Shows books in the item_small_2 layout, using the book's short intro as the blurb and its major
 * category as the tag.
 */
public class BookMajorCateAdapter extends BaseQuickAdapter<BookList.BookListBean.BooksBean.BookBean, BaseViewHolder> {

    public BookMajorCateAdapter() {
        super(R.layout.item_small_2);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BookList.BookListBean.BooksBean.BookBean item) {
        viewHolder.a(R.id.bookName, item.getTitle());
        viewHolder.a(R.id.bookContent, item.getShortIntro());
        viewHolder.a(R.id.bookAuthor, item.getAuthor());
        viewHolder.a(R.id.txFenlei, item.getMajorCate());
        // Covers here are always paths on the static host, never full addresses.
        Glide.with(b).a("http://statics.zhuishushenqi.com" + item.getCover()).a(R.drawable.jiazaitupian_bg).b(R.drawable.jiazaitupian_bg).a((ImageView) viewHolder.a(R.id.bookImg));
    }
}
