/*
 * ButterKnife binder for TitleActivity. The constructor looks up each header view by id in the
 * source view, stores it in the activity's fields and routes clicks on the back icon to
 * onClickBack. unbind undoes all of this. A missing view, or a view of the wrong type, makes Utils
 * throw, and the quoted field text names the field in that error.
 */
package com.lorderen.freereader.mvp.ui.activities.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class TitleActivity_ViewBinding implements Unbinder {
    private TitleActivity target;

    private View barBackView;

    @UiThread
    public TitleActivity_ViewBinding(TitleActivity target, View source) {
        this.target = target;

        target.headerBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBar'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bar_back, "field 'barBack' and method 'onClickBack'");
        target.barBack = Utils.castView(view, R.id.bar_back, "field 'barBack'", ImageView.class);
        // The back view is kept here so that unbind can remove its listener after the activity's
        // field has been cleared.
        barBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        target.leftTitle = Utils.findRequiredViewAsType(source, R.id.left_title, "field 'leftTitle'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.barUnderline = Utils.findRequiredView(source, R.id.bar_underline, "field 'barUnderline'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleActivity target = this.target;
        // The first call nulls target, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBar = null;
        target.barBack = null;
        target.leftTitle = null;
        target.barTitle = null;
        target.rightTitle = null;
        target.barUnderline = null;

        // Dropping the listener releases the anonymous listener that holds the activity.
        barBackView.setOnClickListener(null);
        barBackView = null;
    }
}
