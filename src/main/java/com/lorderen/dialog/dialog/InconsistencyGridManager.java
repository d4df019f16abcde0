/*
 * GridLayoutManager variant whose only change is in prefetching. Any Exception thrown while
 * RecyclerView collects positions to prefetch during a scroll is logged under the tag
 * "Inconsistency" and swallowed. Prefetching for that pass simply stops instead of crashing the
 * app.
 */
package com.lorderen.dialog.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

public class InconsistencyGridManager extends GridLayoutManager {
    public InconsistencyGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public InconsistencyGridManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public InconsistencyGridManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
        // Positions registered before the exception stay in the registry.
        try {
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
        } catch(Exception e) {
            Log.e("Inconsistency", "exception catch");
        }
    }
}
