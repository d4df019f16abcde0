/*
 * Stand-in for ExpandTextView (com.lcodecore.extextview.ExpandTextView), written for this app because
 * the library is not available to the build. A TextView that toggles between the full text and a
 * few collapsed lines (ending in an ellipsis) each time it is clicked. It starts expanded, showing
 * all of the text.
 */
package com.lcodecore.extextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandTextView extends TextView {

    /** Lines shown while collapsed. */
    private static final int COLLAPSED_LINES = 3;

    private boolean expanded = true;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        if (expand) {
            setEllipsize(null);
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setEllipsize(TextUtils.TruncateAt.END);
            setMaxLines(COLLAPSED_LINES);
        }
    }
}
