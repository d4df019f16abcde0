package com.lorderen.adapter.recyclerview.base;

import android.view.View;

import com.lorderen.adapter.base.list.CommonViewHolder;

/**
 * Row holder of the recyclerview adapters and item delegates.
 */
public class ViewHolder extends CommonViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
