/*
 * Lists ranking books in the book-row layout with an add button on each row. A snapshot of shelf
 * ids from BookRepository decides the button icon and whether a tap adds the book. The snapshot is
 * reloaded by refreshShelfIds and by addData.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.RankBooks;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.ArrayList;
import java.util.List;

public class RankBooksAdapter extends CommonAdapter<RankBooks.RankingBean.BooksBean> {

    List<String> shelfIds = new ArrayList<>();

    public RankBooksAdapter(Context context, List<RankBooks.RankingBean.BooksBean> list) {
        super(context, R.layout.item_book, list);
    }

    public void refreshShelfIds() {
        // Replaces the snapshot and redraws all rows, so the icons follow shelf changes made since
        // the last snapshot.
        shelfIds = BookRepository.getInstance().getBookIds();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final RankBooks.RankingBean.BooksBean item, int i) {
        viewHolder.setText(R.id.bookName, item.getTitle());
        viewHolder.setText(R.id.bookAuthor, item.getAuthor());
        viewHolder.setText(R.id.bookContent, item.getShortIntro());
        // The label is made visible first because a reused row may still be hidden from an earlier
        // item that had no category.
        viewHolder.getView(R.id.txFenlei).setVisibility(View.VISIBLE);
        if (item.getMinorCate() != null && !item.getMinorCate().equals("")) {
            viewHolder.setText(R.id.txFenlei, item.getMinorCate());
        }else if (item.getMajorCate() != null && !item.getMajorCate().equals("")) {
            viewHolder.setText(R.id.txFenlei, item.getMajorCate());
        } else {
            viewHolder.getView(R.id.txFenlei).setVisibility(View.GONE);
        }

        // Membership is tested against the snapshot, not the repository, so the icon reflects the
        // shelf as of the last reload; before any reload the snapshot is empty and every row shows
        // the normal icon.
        if (shelfIds.contains(item.get_id())) {
            viewHolder.setImageResource(R.id.ivAdd, R.drawable.bangdan_add_icon_selected);
        } else {
            viewHolder.setImageResource(R.id.ivAdd,R.drawable.bangdan_add_icon_normal);
        }
        // Each bind sets a new listener that replaces the one left by the row's earlier item, so a
        // tap acts on the item now shown.
        viewHolder.getView(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap leaves shelfIds unchanged; the icon switches only after a reload and a
                // rebind.
                if (!shelfIds.contains(item.get_id())) {
                    BookRepository.getInstance().addBookToShelf(item.get_id(), item.getTitle(), item.getAuthor(), item.getCover());
                }
            }
        });
        Glide.with(context).load("http://statics.zhuishushenqi.com" + item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
    }

    @Override
    public void addData(List<RankBooks.RankingBean.BooksBean> data) {
        // The ids are reloaded before appending, so the appended rows bind against the current
        // shelf.
        shelfIds = BookRepository.getInstance().getBookIds();
        super.addData(data);
    }
}
