/*
 * Backs a RecyclerView with notices that build up page by page. addNotices appends each page to
 * one list. Each row is a vertical LinearLayout, built in code, holding a title TextView and a
 * time TextView. Binding copies a notice's title and creation time into those views. It also sets
 * a click that starts MessageDetailActivity with the notice under the "notice" extra. The list is
 * only ever appended to, so a caller that loads the first page again gets the old rows followed by
 * the new ones.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorderen.freereader.bean.Notice;
import com.lorderen.freereader.mvp.ui.activities.MessageDetailActivity;
import com.lorderen.freereader.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice rows (title and time) of the message centre. Pages are appended; tapping a row opens
 * MessageDetailActivity with the notice.
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.NoticeHolder> {
    /**
     * Grows only through addNotices, and positions index straight into it. Row order is therefore
     * the order in which the pages arrived.
     */
    private final List<Notice> notices = new ArrayList<>();

    public void addNotices(List<Notice> page) {
        notices.addAll(page);
        // Redraws the whole data set rather than only the appended range, so even an empty page
        // causes a full rebind.
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = CommonUtils.dpToPx(context, 15);
        row.setPadding(padding, padding, padding, padding);
        // Uses RecyclerView.LayoutParams because the row's parent is the RecyclerView. The row is
        // full width, and its height comes from the two texts plus padding.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        row.addView(title);
        TextView time = new TextView(context);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        time.setTextColor(Color.parseColor("#999999"));
        row.addView(time);
        // The holder keeps the two TextViews so that binding does not have to look them up again.
        return new NoticeHolder(row, title, time);
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        // Declared final so the click listener below can capture this bind's notice. A recycled
        // holder gets a new listener on its next bind.
        final Notice notice = notices.get(position);
        holder.title.setText(notice.getTitle());
        holder.time.setText(notice.getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MessageDetailActivity.class);
                intent.putExtra("notice", notice);
                // Starts from the clicked view's context, which is the RecyclerView's context that
                // the row was built with.
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * Holds a row together with direct references to its title and time views.
     */
    static class NoticeHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;

        NoticeHolder(View itemView, TextView title, TextView time) {
            super(itemView);
            this.title = title;
            this.time = time;
        }
    }
}
