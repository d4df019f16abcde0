package com.lorderen.freereader.mvp.ui.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookList;

/**
 * Category book list that shows the book's cat field as the tag.
 */
public class BookCatAdapter extends BaseQuickAdapter<BookList.BookListBean.BooksBean.BookBean, BaseViewHolder> {

    public BookCatAdapter() {
        super(R.layout.item_small_2);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, BookList.BookListBean.BooksBean.BookBean item) {
        viewHolder.a(R.id.bookName, item.getTitle());
        viewHolder.a(R.id.bookContent, item.getShortIntro());
        viewHolder.a(R.id.bookAuthor, item.getAuthor());
        viewHolder.a(R.id.txFenlei, item.getCat());
        // Unlike BookMajorCateAdapter, the cover value is used exactly as given, with no host
        // prefix.
        Glide.with(b).a(item.getCover()).a(R.drawable.jiazaitupian_bg).b(R.drawable.jiazaitupian_bg).a((ImageView) viewHolder.a(R.id.bookImg));
    }
}
