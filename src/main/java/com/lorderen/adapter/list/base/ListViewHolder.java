/*
 * Adds nothing to CommonViewHolder; it gives SimpleListAdapter's bindItemView a holder type of its
 * own.
 */
package com.lorderen.adapter.list.base;

import android.view.View;

import com.lorderen.adapter.base.list.CommonViewHolder;

/**
 * Row holder of SimpleListAdapter.
 */
public class ListViewHolder extends CommonViewHolder {

    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
