/*
 * Slides a view in or out by animating its LinearLayout bottom margin between 0 and minus its
 * height. The view's layout params must therefore be LinearLayout.LayoutParams, and the view must
 * already be measured.
 */
package com.lorderen.freereader.widget.collapse;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * 悬浮栏动画
 */
public class CollapseAnimation extends Animation {

    private View view;

    private int startMargin;

    private int endMargin;

    private LinearLayout.LayoutParams layoutParams;

    private boolean hiding = false;

    private boolean finished = false;

    public CollapseAnimation(View view, int durationMs) {
        setDuration(durationMs);
        this.view = view;
        layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // A margin of 0 means fully shown, so the animation hides; any other margin means it
        // shows. For example, with a height of 120, hiding runs from 0 to -120 and passes -60 at
        // half time.
        hiding = layoutParams.bottomMargin == 0;
        startMargin = hiding ? 0 : (0 - view.getHeight());
        endMargin = (startMargin == 0) ? (0 - view.getHeight()) : 0;
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            layoutParams.bottomMargin = startMargin + (int) ((endMargin - startMargin) * interpolatedTime);
            view.requestLayout();
        } else if (!finished) {
            layoutParams.bottomMargin = endMargin;
            view.requestLayout();
            if (hiding) {
                view.setVisibility(View.GONE);
            }
            finished = true;
        }
    }
}
