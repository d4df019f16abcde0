/*
 * Static facade for dialogs and toasts. The dialog methods pass straight to the DialogManager
 * singleton and return its DialogBean. Toasts use an application-wide context that setContext must
 * supply first. Each gravity has one cached Toast, so a new message replaces the text of that same
 * Toast instead of stacking a new one, and currentToast points at whichever Toast was shown last.
 */
package com.lorderen.dialog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.lorderen.dialog.R;
import com.lorderen.dialog.dialog.bean.DialogBean;
import com.lorderen.dialog.dialog.manager.DialogManager;
import com.lorderen.dialog.dialog.listener.DialogListener;

public class DialogUIUtils {
    private static Toast currentToast = null;
    private static Toast centerToast = null;
    private static Toast topToast = null;
    private static Toast bottomToast = null;
    /**
     * Every toast uses this context. It must be set through setContext before showCenterToast or
     * showBottomToast is called, or showToast throws.
     */
    public static Context context;

    public static void setContext(Context context) {
        DialogUIUtils.context = context;
    }

    /**
     * Convenience form that makes the alert cancelable both by back press and by a touch outside
     * it.
     */
    public static DialogBean showDialog(Activity ctx, CharSequence title, CharSequence content, DialogListener listener) {
        return showDialogWithOptions(ctx, title, content, true, true, listener);
    }

    public static DialogBean showDialogWithOptions(Activity ctx, CharSequence title, CharSequence content, boolean cancelable, boolean outsideCancelable, DialogListener listener) {
        return DialogManager.getInstance().showAlertDialog(ctx, title, content, cancelable, outsideCancelable, listener);
    }

    public static DialogBean showViewDialog(Context ctx, View view, int gravity, boolean cancelable, boolean outsideCancelable) {
        return DialogManager.getInstance().showViewDialog(ctx, view, gravity, cancelable, outsideCancelable);
    }

    public static void showCenterToast(String message) {
        showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showBottomToast(String message) {
        showToast(message, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    /**
     * Each gravity gets one Toast, built on first use with the dialogui_toast layout and kept
     * afterwards. The length passed on that first call therefore sticks, and later calls change
     * only the text. A gravity other than TOP, CENTER or BOTTOM shows nothing.
     */
    private static void showToast(String message, int length, int gravity) {
        if (context == null) {
            throw new RuntimeException("DialogUIUtils not initialized!");
        }
        if (gravity == Gravity.TOP) {
            if (topToast == null) {
                topToast = Toast.makeText(context, message, length);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View inflateView = inflater.inflate(R.layout.dialogui_toast, null);
                topToast.setView(inflateView);
                // Top and bottom toasts sit away from the screen edge by the dialogui_toast_margin
                // dimension. The centered toast uses no offset.
                topToast.setGravity(gravity, 0, context.getResources().getDimensionPixelSize(R.dimen.dialogui_toast_margin));
            }

            currentToast = topToast;
            currentToast.setText(message);
            currentToast.show();
        } else if (gravity == Gravity.CENTER) {
            if (centerToast == null) {
                centerToast = Toast.makeText(context, message, length);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View inflateView = inflater.inflate(R.layout.dialogui_toast, null);
                centerToast.setView(inflateView);
                centerToast.setGravity(gravity, 0, 0);
            }

            currentToast = centerToast;
            currentToast.setText(message);
            currentToast.show();
        } else if (gravity == Gravity.BOTTOM) {
            if (bottomToast == null) {
                bottomToast = Toast.makeText(context, message, length);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View inflateView = inflater.inflate(R.layout.dialogui_toast, null);
                bottomToast.setView(inflateView);
                bottomToast.setGravity(gravity, 0, context.getResources().getDimensionPixelSize(R.dimen.dialogui_toast_margin));
            }

            currentToast = bottomToast;
            currentToast.setText(message);
            currentToast.show();
        }
    }

    public static DialogBean showMessageDialog(Context ctx, CharSequence msg, boolean cancelable, boolean outsideCancelable, boolean multiline, boolean multiWindow) {
        return DialogManager.getInstance().showMessageDialog(ctx, msg, cancelable, outsideCancelable, multiline, multiWindow);
    }

    /**
     * Dismisses each given dialog that is currently showing. A null or empty array, null entries
     * and DialogInterface types that are not dialogs are skipped.
     */
    public static void dismissDialogs(DialogInterface... dialogs) {
        if (dialogs != null && dialogs.length > 0) {
            for (DialogInterface df : dialogs) {
                if (df instanceof Dialog) {
                    Dialog d = (Dialog) df;
                    if (d.isShowing()) {
                        d.dismiss();
                    }
                } else if (df instanceof AppCompatDialog) {
                    AppCompatDialog d = (AppCompatDialog) df;
                    if (d.isShowing()) {
                        d.dismiss();
                    }
                }
            }
        }
    }
}
