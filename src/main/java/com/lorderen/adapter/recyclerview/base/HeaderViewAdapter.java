/*
 * Maps adapter positions onto the header views first, then either one empty-view slot or the
 * wrapped adapter's rows shifted by the header count. For 2 headers and 5 inner rows the count is
 * 7 and position 3 binds inner row 1; with an empty view set and 0 inner rows the count is 3 and
 * position 2 shows the empty view.
 */
package com.lorderen.adapter.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows header views above its rows, and an optional empty view in place of
 * the rows while the wrapped adapter has none. Changes of the wrapped adapter are not forwarded:
 * callers notify this wrapper.
 */
public class HeaderViewAdapter<A extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each header gets its own type, TYPE_HEADER plus its index, so its holder wraps that header's
     * view; the wrapped adapter's types must avoid these values and TYPE_EMPTY.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_EMPTY = 200000;

    private final A inner;
    private final List<View> headerViews = new ArrayList<>();
    private View emptyView;

    public HeaderViewAdapter(A inner) {
        this.inner = inner;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    private boolean showsEmptyView() {
        return emptyView != null && inner.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + (showsEmptyView() ? 1 : inner.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        if (showsEmptyView()) {
            return TYPE_EMPTY;
        }
        // Subtracting the header count turns the position back into the wrapped adapter's index.
        return inner.getItemViewType(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new FixedViewHolder(emptyView);
        }
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return new FixedViewHolder(headerViews.get(viewType - TYPE_HEADER));
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and the empty view are fixed views with nothing to bind.
        if (position < headerViews.size() || showsEmptyView()) {
            return;
        }
        inner.onBindViewHolder(holder, position - headerViews.size());
    }

    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
