/*
 * Dialog using the given theme whose whole content view is the layout resource passed to the
 * constructor, set in onCreate when the dialog is first shown.
 */
package com.lorderen.freereader.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class CustomDialog extends Dialog {

    private Context context = null;

    private int layoutResId;

    public CustomDialog(Context context, int theme, int layoutResId) {
        super(context, theme);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);

    }
}
