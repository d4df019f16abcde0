/*
 * Connects BookListActivity's bound fields to views in the given layout and routes taps on the
 * back icon to onBack; unbind reverses this and may run only once.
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

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  private View backIconView;

  @UiThread
  public BookListActivity_ViewBinding(final BookListActivity target, View source) {
    this.target = target;

    View view;
    // One back_icon view serves both the backIcon field and the onBack handler, so it is kept in
    // backIconView for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onBack'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // DebouncingOnClickListener ignores taps that arrive too close together and forwards the rest
    // to onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleText = null;
    target.recyclerView = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
