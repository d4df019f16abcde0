/*
 * Shows the reader's menu entries as cells built in code, each with an icon above its label. Each
 * entry is a map whose "image" value must be an Integer drawable resource and whose "text" value
 * must be a String. Binding casts both values, so a missing or wrongly typed value fails at bind
 * time. The caller's list is stored as given, and clicks pass the view, holder and bind-time
 * position to the registered listener.
 */
package com.lorderen.freereader.reading.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.freereader.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The reader's tool menu: each entry shows the drawable under "image" above the text under
 * "text". The list is read at every bind, so callers change an entry and call
 * notifyDataSetChanged.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {
    private final Context context;
    /**
     * This is the caller's own list, so adding or removing entries changes getItemCount
     * immediately. Notify the adapter after each such change so rows and counts stay in step.
     */
    private final ArrayList<HashMap<String, Object>> items;
    /**
     * Optional. While no listener is set, taps on entries do nothing.
     */
    private AdapterListeners.ItemEventListener itemListener;

    public MenuAdapter(Context context, ArrayList<HashMap<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemListener(AdapterListeners.ItemEventListener listener) {
        this.itemListener = listener;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        // Centres the icon and the label horizontally within the cell's full width.
        cell.setGravity(Gravity.CENTER);
        int padding = CommonUtils.dpToPx(context, 10);
        // Padding is vertical only; horizontal placement comes from the full width and centring.
        cell.setPadding(0, padding, 0, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        cell.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a 5dp gap between the icon and its label.
        textParams.topMargin = CommonUtils.dpToPx(context, 5);
        cell.addView(text, textParams);
        return new MenuHolder(cell, icon, text);
    }

    @Override
    public void onBindViewHolder(final MenuHolder holder, final int position) {
        HashMap<String, Object> item = items.get(position);
        // Unboxing null from a missing "image" key throws NullPointerException, and a value of any
        // other type throws ClassCastException.
        holder.icon.setImageResource((Integer) item.get("image"));
        // A missing "text" key yields null, which TextView shows as empty text.
        holder.text.setText((String) item.get("text"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // Sends the position captured at this bind; a full notifyDataSetChanged
                    // rebinds and refreshes it.
                    itemListener.onItemClick(v, holder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the icon and label views of one cell so binding can reach them directly.
     */
    static class MenuHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        MenuHolder(View itemView, ImageView icon, TextView text) {
            super(itemView);
            this.icon = icon;
            this.text = text;
        }
    }
}
