package com.lorderen.adapter.recyclerview.base;

/**
 * One row type of a multi-type adapter.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
