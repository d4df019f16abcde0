package com.lorderen.dialog.dialog.bean;

import android.app.Dialog;

/**
 * A built dialog that is not shown yet.
 */
public class DialogBean {
    private final Dialog dialog;

    public DialogBean(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
