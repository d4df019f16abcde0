/*
 * Applies one fixed set of pixel offsets around every item of a RecyclerView.
 */
package com.lorderen.device.adapter.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Gives every item the same offsets, read in pixels from the keys top_decoration,
 * bottom_decoration, left_decoration and right_decoration.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int top;
    private final int bottom;
    private final int left;
    private final int right;

    /**
     * All four keys must be present: a missing key yields null, and unboxing it into an int throws
     * NullPointerException. The values are read once, so later changes to the map have no effect.
     */
    public SpaceItemDecoration(HashMap<String, Integer> values) {
        top = values.get("top_decoration");
        bottom = values.get("bottom_decoration");
        left = values.get("left_decoration");
        right = values.get("right_decoration");
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom in that order.
        outRect.set(left, top, right, bottom);
    }
}
