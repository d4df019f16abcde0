/*
 * RecyclerView adapter for currency record items, with each row showing the operation name, its
 * creation time and its signed score. Items only accumulate through addItems, which appends and
 * then redraws every row, so each further load extends the list.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookCurrencyRecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter to show book reading currency record
 */
public class BookCurrencyRecordAdapter extends RecyclerView.Adapter<BookCurrencyRecordAdapter.ViewHolder> {
    private List<BookCurrencyRecordItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        BookCurrencyRecordItem item = items.get(i);
        viewHolder.tvName.setText(item.getOptName());
        viewHolder.tvTime.setText(item.getCreateTime());
        int score = item.getOptScore();
        String content = String.valueOf(score);
        // Positive scores get an explicit plus sign, negatives already carry a minus from
        // String.valueOf, and zero stays bare. For example, 5 shows +5, -3 shows -3 and 0 shows 0.
        if (score > 0) {
            content = "+" + content;
        }
        viewHolder.tvScore.setText(content);
    }

    /**
     * No method here removes items, so each call only adds to what is shown.
     */
    public void addItems(List<BookCurrencyRecordItem> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_currency_record, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
