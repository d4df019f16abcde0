/*
 * RecyclerView adapter listing bookmarks, one row per PBookmark. Each row shows a cover, the
 * preview text, the bookmark url, a date and the version number. Rows are inflated from
 * item_all_book_mark, and their views are bound through ButterKnife in ViewHolder. Tapping a row
 * starts BookMarkActivity with that bookmark. setBookmarks replaces the whole list and redraws it.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.BookMarkActivity;
import com.lorderen.freereader.reading.data.PBookmark;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * all bookmarks adapter
 */
public class AllBookMarkAdapter extends RecyclerView.Adapter<AllBookMarkAdapter.ViewHolder> {
    private List<PBookmark> bookmarks = new ArrayList<>();
    /**
     * The note field carries a full timestamp in this pattern. fullTimeFormat parses it and
     * dateFormat shows only its date part.
     */
    private SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PBookmark bookmark = bookmarks.get(position);
        final View itemView = holder.itemView;
        // If the book id contains a hyphen, the name is used directly as the cover address.
        // Otherwise the name is treated as a path and appended to a fixed host.
        if (bookmark.getBookId().contains("-")) {// native book cover url
            Glide.with(itemView.getContext()).load(bookmark.getBookName()).into(holder.ivCover);
        } else {
            Glide.with(itemView.getContext()).load("http://statics.zhuishushenqi.com" + bookmark.getBookName()).into(holder.ivCover);
        }
        holder.tvTitle.setText(bookmark.getTextPreview());
        holder.tvAuthor.setText(bookmark.getBookmarkUrl());
        try {
            // A note matching yyyy-MM-dd HH:mm:ss loses its time of day here. The label prefix
            // appears in both branches.
            holder.tvTime.setText("修改时间:" + dateFormat.format(fullTimeFormat.parse(bookmark.getNote())));
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the raw note is shown, so a malformed timestamp still displays.
            holder.tvTime.setText("修改时间:" + bookmark.getNote());
        }
        holder.tvCount.setText(String.valueOf(bookmark.getVersion()));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, BookMarkActivity.class);
                // The whole bookmark object is passed in the intent under the key bookMark.
                intent.putExtra("bookMark", bookmark);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Copies data into the adapter's own list, so later changes to the caller's list are not seen.
     * A null list throws from addAll.
     */
    public void setBookmarks(List<PBookmark> data) {
        bookmarks.clear();
        bookmarks.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_book_mark, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
