/*
 * Builds three kinds of dialog: an alert with two buttons, an indeterminate progress dialog and a
 * dialog around a caller's view. Each is wrapped unshown in a DialogBean, whose show() displays
 * it. Every builder applies the same two flags: cancelable controls whether the back key cancels
 * the dialog, outsideCancelable whether a touch outside it does. DialogManager holds no state
 * beyond its single instance.
 */
package com.lorderen.dialog.dialog.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.lorderen.dialog.dialog.bean.DialogBean;
import com.lorderen.dialog.dialog.listener.DialogListener;

/**
 * Builds the dialogs DialogUIUtils hands out.
 */
public class DialogManager {
    private static DialogManager instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * Title, message and OK/cancel buttons. An empty title shows no title bar.
     */
    public DialogBean showAlertDialog(Activity activity, CharSequence title, CharSequence content, boolean cancelable, boolean outsideCancelable, final DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        builder.setMessage(content);
        // With a null listener a press only closes the dialog, since AlertDialog dismisses itself
        // after a button click.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onPositive();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onNegative();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        return new DialogBean(dialog);
    }

    /**
     * A loading dialog: a spinner with the message.
     */
    public DialogBean showMessageDialog(Context context, CharSequence msg, boolean cancelable, boolean outsideCancelable, boolean multiline, boolean multiWindow) {
        ProgressDialog dialog = new ProgressDialog(context);
        // Indeterminate, so the dialog shows a spinning indicator rather than a progress value.
        dialog.setIndeterminate(true);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        return new DialogBean(dialog);
    }

    /**
     * Shows the given view, placed by gravity.
     */
    public DialogBean showViewDialog(Context context, View view, int gravity, boolean cancelable, boolean outsideCancelable) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Gravity applies to the dialog's window, so for example Gravity.BOTTOM places it at the
        // bottom of the screen.
        dialog.getWindow().setGravity(gravity);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        return new DialogBean(dialog);
    }
}
