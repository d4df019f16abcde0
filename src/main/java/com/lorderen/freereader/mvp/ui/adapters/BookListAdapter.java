/*
 * Binds list entries that each wrap a nested book into the small book-row layout. Text comes from
 * the wrapped book, except the intro line, which shows the entry's comment. The cover path is
 * appended to a fixed host prefix before Glide loads it.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookList;

import java.util.List;

public class BookListAdapter extends CommonAdapter<BookList.BookListBean.BooksBean> {

    public BookListAdapter(Context context, List<BookList.BookListBean.BooksBean> list) {
        super(context, R.layout.item_small_2, list);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, BookList.BookListBean.BooksBean item, int i) {
        // Every field but the comment is read through getBook(), so each entry must carry a
        // non-null book.
        viewHolder.setText(R.id.bookName, item.getBook().getTitle());
        viewHolder.setText(R.id.bookContent, item.getComment());
        viewHolder.setText(R.id.bookAuthor, item.getBook().getAuthor());
        viewHolder.setText(R.id.txFenlei, item.getBook().getMajorCate());
        Glide.with(context).load("http://statics.zhuishushenqi.com" + item.getBook().getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
    }


}
