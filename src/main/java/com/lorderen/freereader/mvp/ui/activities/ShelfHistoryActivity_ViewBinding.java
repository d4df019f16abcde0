/*
 * Looks up the rv RecyclerView and tv_delete TextView of a ShelfHistoryActivity in its inflated
 * layout, stores them in the activity's fields, and clears them again on unbind. The title bar
 * views are handled by the parent binding through the super calls.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class ShelfHistoryActivity_ViewBinding extends TitleActivity_ViewBinding {
  private ShelfHistoryActivity target;

  @UiThread
  public ShelfHistoryActivity_ViewBinding(ShelfHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ShelfHistoryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvDelete = null;

    super.unbind();
  }
}
