/*
 * Renders search results in the small book-row layout with a single category field and a cover
 * address chosen by the id. It keeps a snapshot of shelf ids from BookRepository, which setData
 * and refreshShelfIds reload.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.SearchResult;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends CommonAdapter<SearchResult.BooksBean> {

    List<String> shelfIds = new ArrayList<>();

    public SearchResultAdapter(Context context, List<SearchResult.BooksBean> list) {
        super(context, R.layout.item_small_2, list);
    }

    public void refreshShelfIds() {
        // Replaces the snapshot and redraws all rows.
        shelfIds = BookRepository.getInstance().getBookIds();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, SearchResult.BooksBean item, int i) {
        viewHolder.setText(R.id.bookName, item.getTitle());
        viewHolder.setText(R.id.bookAuthor, item.getAuthor());
        viewHolder.setText(R.id.bookContent, item.getShortIntro());
        // Only getCat feeds the label, and a null or empty value hides it. Visibility is set in
        // both branches, so a reused row ends up right.
        if (item.getCat() != null && !item.getCat().equals("")) {
            viewHolder.setText(R.id.txFenlei, item.getCat());
            viewHolder.getView(R.id.txFenlei).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.txFenlei).setVisibility(View.GONE);
        }
        // An id containing a hyphen loads getCover as given; otherwise the cover path follows the
        // host prefix.
        if (item.get_id().contains("-")) {
            Glide.with(context).load(item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
        } else {
            Glide.with(context).load("http://statics.zhuishushenqi.com" + item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
        }
    }

    @Override
    public void setData(List<SearchResult.BooksBean> data) {
        // The snapshot is refreshed before the base call replaces the data.
        shelfIds = BookRepository.getInstance().getBookIds();
        super.setData(data);
    }
}
