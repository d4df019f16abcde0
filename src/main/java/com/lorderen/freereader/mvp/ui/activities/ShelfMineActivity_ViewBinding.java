/*
 * Binds the rv RecyclerView and tv_delete TextView of ShelfMineActivity after the parent binding
 * has bound the title bar, and releases them in unbind.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class ShelfMineActivity_ViewBinding extends TitleActivity_ViewBinding {
  private ShelfMineActivity target;

  @UiThread
  public ShelfMineActivity_ViewBinding(ShelfMineActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout or has a different
    // type, so activity_shelf must contain both views.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ShelfMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvDelete = null;

    super.unbind();
  }
}
