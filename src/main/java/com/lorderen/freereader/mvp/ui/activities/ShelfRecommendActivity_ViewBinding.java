/*
 * Binds the rv RecyclerView of ShelfRecommendActivity on top of the parent title-bar binding, and
 * clears it in unbind, which throws IllegalStateException on a second call.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class ShelfRecommendActivity_ViewBinding extends TitleActivity_ViewBinding {
  private ShelfRecommendActivity target;

  @UiThread
  public ShelfRecommendActivity_ViewBinding(ShelfRecommendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShelfRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the activity's reference to the list view before the parent clears
    // its own fields.
    target.mRv = null;

    super.unbind();
  }
}
