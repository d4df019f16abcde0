/*
 * Binds ShengActivity's back icon and title text directly, with no parent binding, and routes taps
 * on the back icon to onClickBack. unbind clears both fields and removes that click listener.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class ShengActivity_ViewBinding implements Unbinder {
  private ShengActivity target;

  private View backIconView;

  @UiThread
  public ShengActivity_ViewBinding(ShengActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onClickBack'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // The debouncing listener collapses taps that arrive in quick succession, so a double tap does
    // not press back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleText = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
