/*
 * Adapts the list CommonAdapter so subclasses bind rows through a convert that takes this
 * package's ViewHolder.
 */
package com.lorderen.adapter.recyclerview.base;

import android.content.Context;
import android.view.View;

import com.lorderen.adapter.base.list.CommonViewHolder;

import java.util.List;

/**
 * The one-layout adapter for rows bound through a ViewHolder; the context is kept as mContext.
 */
public abstract class CommonAdapter<T> extends com.lorderen.adapter.base.list.CommonAdapter<T> {
    /**
     * Same context the parent keeps as context, exposed under this name for subclasses.
     */
    protected Context mContext;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    @Override
    protected CommonViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Routes the parent's bind call to the ViewHolder overload; the cast relies on createHolder.
     */
    @Override
    protected final void convert(CommonViewHolder holder, T item, int position) {
        convert((ViewHolder) holder, item, position);
    }
}
