package com.lorderen.freereader.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView for use inside a scrolling parent: it is measured to the full height of its rows,
 * so it never scrolls by itself.
 */
public class DISRecyclerView extends RecyclerView {

    public DISRecyclerView(Context context) {
        super(context);
    }

    public DISRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DISRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
