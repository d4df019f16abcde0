package com.lorderen.adapter.list.base;

import android.content.Context;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.adapter.recyclerview.base.ItemViewDelegate;

import java.util.List;

/**
 * Multi-type adapter over a replaceable list.
 */
public class MultiTypeListAdapter<T> extends AdapterListeners<T> {

    public MultiTypeListAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    public void addItemDelegate(ItemViewDelegate<T> delegate) {
        addItemViewDelegate(delegate);
    }

    /**
     * Takes the given list itself (no copy) and redraws.
     */
    public void setBookList(List<T> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }
}
