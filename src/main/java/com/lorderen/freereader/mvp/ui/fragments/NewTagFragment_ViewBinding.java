/*
 * Binds NewTagFragment's RecyclerView from the rv_item id and nulls it on unbind. A second unbind
 * throws, because the first one has already cleared target.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class NewTagFragment_ViewBinding implements Unbinder {
  private NewTagFragment target;

  @UiThread
  public NewTagFragment_ViewBinding(NewTagFragment target, View source) {
    this.target = target;

    // Throws an exception naming mRv if the layout has no rv_item view or that view is not a
    // RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
