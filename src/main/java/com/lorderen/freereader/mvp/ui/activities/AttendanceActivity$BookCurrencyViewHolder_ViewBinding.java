/*
 * Binds the reward dialog's view holder to the inflated dialog layout: two text views are looked
 * up by id, and the confirm view gets a click listener that calls attendanceConfirm. The confirm
 * view is kept in a field so unbind can remove that listener later. Binding and unbinding pair one
 * to one: unbind throws if it is called again after the target has been cleared.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class AttendanceActivity$BookCurrencyViewHolder_ViewBinding implements Unbinder {
  private AttendanceActivity.BookCurrencyViewHolder target;

  private View confirmView;

  @UiThread
  public AttendanceActivity$BookCurrencyViewHolder_ViewBinding(
      final AttendanceActivity.BookCurrencyViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvBookCurrency = Utils.findRequiredViewAsType(source, R.id.tv_book_currency, "field 'tvBookCurrency'", TextView.class);
    target.tvAddBookCurrency = Utils.findRequiredViewAsType(source, R.id.tv_add_book_currency, "field 'tvAddBookCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attendance_confirm, "method 'attendanceConfirm'");
    confirmView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap runs attendanceConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attendanceConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceActivity.BookCurrencyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookCurrency = null;
    target.tvAddBookCurrency = null;

    // Removing the listener drops the anonymous listener's reference to the view holder.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
