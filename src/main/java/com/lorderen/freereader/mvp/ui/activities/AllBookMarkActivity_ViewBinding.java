/*
 * Butter Knife binding for the bookmark screen: the constructor lets the TitleActivity binding
 * wire the shared views, then looks up the recycler view by id and fails if it is missing or not a
 * RecyclerView. unbind clears that field before the parent clears its own, and a second unbind
 * throws.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class AllBookMarkActivity_ViewBinding extends TitleActivity_ViewBinding {
  private AllBookMarkActivity target;

  @UiThread
  public AllBookMarkActivity_ViewBinding(AllBookMarkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllBookMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
