/*
 * Renders exact-search book results in the small book-row layout, choosing a category label and a
 * cover address for each item. It keeps a snapshot of shelf ids from BookRepository, which setData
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
import com.lorderen.freereader.bean.SearchAccurateInfo;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.ArrayList;
import java.util.List;

public class SearchAccurateAdapter extends CommonAdapter<SearchAccurateInfo.BooksBean> {

    List<String> shelfIds = new ArrayList<>();

    public SearchAccurateAdapter(Context context, List<SearchAccurateInfo.BooksBean> list) {
        super(context, R.layout.item_small_2, list);
    }

    public void refreshShelfIds() {
        // Reloads the snapshot and redraws all rows after the shelf may have changed.
        shelfIds = BookRepository.getInstance().getBookIds();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, SearchAccurateInfo.BooksBean item, int i) {
        viewHolder.setText(R.id.bookName, item.getTitle());
        viewHolder.setText(R.id.bookAuthor, item.getAuthor());
        viewHolder.setText(R.id.bookContent, item.getShortIntro());
        // The label is shown first because a reused row may have been hidden for an earlier item.
        viewHolder.getView(R.id.txFenlei).setVisibility(View.VISIBLE);
        // The minor category is preferred and the major one is the fallback; when both are null or
        // empty, the label is hidden.
        if (item.getMinorCate() != null && !item.getMinorCate().equals("")) {
            viewHolder.setText(R.id.txFenlei, item.getMinorCate());
        }else
        if (item.getMajorCate() != null && !item.getMajorCate().equals("")) {
            viewHolder.setText(R.id.txFenlei, item.getMajorCate());
        } else {
            viewHolder.getView(R.id.txFenlei).setVisibility(View.GONE);
        }
        // An id containing a hyphen loads the cover as is; any other id has its cover path joined
        // to the host prefix. A null id throws here.
        if (item.get_id().contains("-")) {
            Glide.with(context).load(item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
        } else {
            Glide.with(context).load("http://statics.zhuishushenqi.com" + item.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.bookImg));
        }
    }

    @Override
    public void setData(List<SearchAccurateInfo.BooksBean> data) {
        // The reload happens when the whole data set is replaced, before the base call, so the new
        // rows bind against the current shelf.
        shelfIds = BookRepository.getInstance().getBookIds();
        super.setData(data);
    }
}
