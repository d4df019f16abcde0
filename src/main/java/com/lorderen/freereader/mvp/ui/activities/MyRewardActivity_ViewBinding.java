/*
 * Connects MyRewardActivity's record list field to the rv view in the inflated layout and clears
 * it again. unbind throws if called twice, nulls the field and then calls the parent unbind.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class MyRewardActivity_ViewBinding extends TitleActivity_ViewBinding {
  private MyRewardActivity target;

  @UiThread
  public MyRewardActivity_ViewBinding(MyRewardActivity target, View source) {
    super(target, source);

    this.target = target;

    // Looks up the rv id in source and casts it to RecyclerView, naming the field if the view is
    // missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
