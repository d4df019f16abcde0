/*
 * Narrows CommonAdapter so subclasses bind rows through bindItemView with a ListViewHolder.
 */
package com.lorderen.adapter.list.base;

import android.content.Context;
import android.view.View;

import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;

import java.util.List;

/**
 * One-layout adapter whose rows are bound through bindItemView.
 */
public abstract class SimpleListAdapter<T> extends CommonAdapter<T> {

    public SimpleListAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    protected abstract void bindItemView(ListViewHolder holder, T item, int position);

    /**
     * Every holder this adapter creates is a ListViewHolder, which convert relies on.
     */
    @Override
    protected CommonViewHolder createHolder(View itemView) {
        return new ListViewHolder(itemView);
    }

    /**
     * Final, so subclasses cannot bypass bindItemView; the cast holds while createHolder keeps
     * returning a ListViewHolder.
     */
    @Override
    protected final void convert(CommonViewHolder holder, T item, int position) {
        bindItemView((ListViewHolder) holder, item, position);
    }
}
