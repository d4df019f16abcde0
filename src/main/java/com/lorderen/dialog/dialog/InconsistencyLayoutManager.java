/*
 * LinearLayoutManager variant that changes only prefetching. Any Exception raised while
 * RecyclerView gathers adjacent positions to prefetch is logged under the tag "Inconsistency" and
 * swallowed, so the scroll goes on without a crash.
 */
package com.lorderen.dialog.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

public class InconsistencyLayoutManager extends LinearLayoutManager {
    public InconsistencyLayoutManager(Context context) {
        super(context);
    }

    public InconsistencyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public InconsistencyLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
        // Positions already added to the registry before the exception are kept.
        try {
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
        } catch(Exception e) {
            Log.e("Inconsistency", "exception catch");
        }
    }
}
