/*
 * RecyclerView adapter for a book's bookmarks, shared by two host activities that react
 * differently to a tap. Each row shows the one-based chapter number, the trimmed chapter title and
 * a short time taken from the note field. The delete icon asks for confirmation, then removes the
 * bookmark from ReaderDatabase and from this list. In BookMarkActivity a tap opens the bookmark.
 * In MuluMarkActivity a tap returns the chapter and offset as the activity result and finishes the
 * activity.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.BookMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.MuluMarkActivity;
import com.lorderen.freereader.reading.data.PBookmark;
import com.lorderen.freereader.reading.utils.ReaderDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.ViewHolder> {

    private List<PBookmark> bookmarks = new ArrayList<>();
    private SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat shortTimeFormat = new SimpleDateFormat("MM月dd号 HH:mm");

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PBookmark bookmark = bookmarks.get(position);
        // Chapter indexes start at zero, so index 0 shows as 1.
        holder.tvChapter.setText(String.valueOf(bookmark.getChapterIndex() + 1));
        holder.tvMark.setText(bookmark.getChapterTitle().trim());
        try {
            // Reformats a yyyy-MM-dd HH:mm:ss note into month, day, hour and minute. An unparsable
            // note is shown as it is.
            holder.tvTime.setText(shortTimeFormat.format(fullTimeFormat.parse(bookmark.getNote())));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvTime.setText(bookmark.getNote());
        }
        holder.ivDelMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Context context = view.getContext();
                new AlertDialog.Builder(context).setTitle("提示")
                        .setMessage("确定删除选中项？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Removal happens in two places. The stored bookmark is removed by
                                // its page index, and then the bookmark is removed from the shown
                                // list, which drops the first element equal to it.
                                ReaderDatabase.getInstance(context).getHelper(context).removeBookmark(bookmark.getPageIndex());
                                bookmarks.remove(bookmark);
                                notifyDataSetChanged();
                                // MuluMarkActivity also exposes a wrapper adapter, which is told
                                // to redraw as well.
                                if (context instanceof MuluMarkActivity) {
                                    ((MuluMarkActivity) context).getMarkWrapperAdapter().notifyDataSetChanged();
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast assumes the row lives in an activity, so any other context type throws
                // here.
                Activity context = (Activity) view.getContext();
                if (context instanceof BookMarkActivity) {// 打开书签
                    // Only bookmarks whose id contains a hyphen are opened, the same test
                    // AllBookMarkAdapter uses for covers. Any other bookmark gets a toast instead.
                    if (bookmark.getBookId().contains("-")) {// 真实的book resource
                        BookMarkActivity activity = (BookMarkActivity) context;
                        activity.openBookmark(bookmark);
                    } else {
                        DialogUIUtils.showBottomToast("很抱歉，本书资源不存在，建议您试试搜索近似书名");
                    }
                } else if (context instanceof MuluMarkActivity) {
                    Intent intent = new Intent();
                    // The chapter index and offset are returned as the activity result under the
                    // keys chapter and scolly.
                    intent.putExtra("chapter", bookmark.getChapterIndex());
                    intent.putExtra("scolly", bookmark.getOffset());
                    context.setResult(Activity.RESULT_OK, intent);
                    context.finish();
                }
            }
        });
    }

    /**
     * Replaces the contents in place and keeps the same list object, so the delete handler's
     * remove acts on the list the adapter counts.
     */
    public void setBookmarks(List<PBookmark> bookmarks) {
        this.bookmarks.clear();
        this.bookmarks.addAll(bookmarks);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_mark, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapter)
        TextView tvChapter;
        @BindView(R.id.tv_mark)
        TextView tvMark;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_del_mark)
        ImageView ivDelMark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
