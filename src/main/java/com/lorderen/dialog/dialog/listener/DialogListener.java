package com.lorderen.dialog.dialog.listener;

/**
 * Button callbacks of the alert dialog. Callers override either onPositive/onNegative or
 * onConfirm/onCancel; the positive button calls onPositive, which by default calls onConfirm, and
 * the negative button likewise calls onNegative, then onCancel.
 */
public abstract class DialogListener {

    public void onPositive() {
        onConfirm();
    }

    public void onNegative() {
        onCancel();
    }

    public void onConfirm() {
    }

    public void onCancel() {
    }
}
