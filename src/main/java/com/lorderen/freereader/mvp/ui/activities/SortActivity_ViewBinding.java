/*
 * Binds the sort screen's four annotated views and routes back-icon taps to `onBack` through a
 * debouncing listener; `unbind` clears them all.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class SortActivity_ViewBinding implements Unbinder {
    private SortActivity target;

    private View backIconView;

    @UiThread
    public SortActivity_ViewBinding(final SortActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onBack'");
        target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
        // Kept so `unbind` can remove the click listener.
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_flags = Utils.findRequiredViewAsType(source, R.id.tv_flags, "field 'tv_flags'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SortActivity target = this.target;
        // A second `unbind` throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIcon = null;
        target.titleText = null;
        target.recyclerView = null;
        target.tv_flags = null;

        backIconView.setOnClickListener(null);
        backIconView = null;

    }
}
