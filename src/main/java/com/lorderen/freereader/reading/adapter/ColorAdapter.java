/*
 * Shows one rounded swatch for each colour string in the current list and outlines the selected
 * swatch. Two selections are tracked: one for the background list given at construction, and one
 * for any other list that setColors installs. Which selection applies depends on whether the
 * current list is the same object as the background list. A click only reports the position to the
 * registered listener, so the caller decides which select method to call and whether to switch
 * lists.
 */
package com.lorderen.freereader.reading.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.freereader.R;
import com.lorderen.freereader.utils.CommonUtils;

import java.util.List;

/**
 * Colour swatches of the reader's colour popup. The list given to the constructor is the
 * background list; setColors switches between it and the font list, and the swatch last chosen for
 * the shown list is outlined.
 */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Kept so onBindViewHolder can recognise the background list by identity. An equal but
     * separate list counts as the font list.
     */
    private final List<String> bgColors;
    private List<String> colors;
    /**
     * -1 means nothing is selected, because no position equals it.
     */
    private int bgSelected = -1;
    private int fontSelected = -1;
    private AdapterListeners.ItemEventListener itemListener;

    public ColorAdapter(Context context, List<String> colors) {
        this.context = context;
        this.bgColors = colors;
        this.colors = colors;
    }

    /**
     * Leaves both selections unchanged. Passing the constructor's list back in switches to
     * background highlighting again.
     */
    public void setColors(List<String> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    public void selectBgColor(int position) {
        bgSelected = position;
        notifyDataSetChanged();
    }

    public void selectFontColor(int position) {
        fontSelected = position;
        notifyDataSetChanged();
    }

    public void setItemListener(AdapterListeners.ItemEventListener listener) {
        this.itemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(context);
        // Each swatch is a childless view, full width and 36dp high, coloured entirely by its
        // background drawable.
        swatch.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(context, 36)));
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException on a malformed string, so every entry
        // must be a colour string such as "#RRGGBB".
        drawable.setColor(Color.parseColor(colors.get(position)));
        drawable.setCornerRadius(CommonUtils.dpToPx(context, 4));
        // For example, with the background list shown and bgSelected at 2, only position 2 gets
        // the 2dp active outline. After setColors(fontList), the same position is checked against
        // fontSelected instead.
        int selected = colors == bgColors ? bgSelected : fontSelected;
        if (position == selected) {
            drawable.setStroke(CommonUtils.dpToPx(context, 2), ContextCompat.getColor(context, R.color.active_color));
        } else {
            // Unselected swatches get a grey border 1 pixel wide, not 1dp.
            drawable.setStroke(1, Color.parseColor("#cccccc"));
        }
        holder.itemView.setBackgroundDrawable(drawable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // This is the position captured at bind time. Calling notifyDataSetChanged
                    // after every change is what keeps it current.
                    itemListener.onItemClick(v, holder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
