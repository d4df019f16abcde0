/*
 * Scroll view that reports each scroll-offset change to at most one listener, passing the new and
 * then the old horizontal and vertical offsets after the base class has handled the change.
 */
package com.lorderen.freereader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrolled(int x, int y, int oldX, int oldY);
    }

    private ScrollListener listener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Without a listener the view behaves as a plain ScrollView.
        if (listener != null) {
            listener.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; null stops reporting.
     */
    public void setOnObservableScrollViewListener(ScrollListener listener) {
        this.listener = listener;
    }

}
