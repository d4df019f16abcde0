/*
 * Connects MuluActivity's annotated fields and its sort click handler to views in the inflated
 * layout, and disconnects them again. The constructor looks up each id in source and assigns it to
 * the target. unbind nulls the same fields, removes the listener and then lets the parent class
 * release its own bindings.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class MuluActivity_ViewBinding extends TitleActivity_ViewBinding {
  private MuluActivity target;

  private View tvShunxuView;

  @UiThread
  public MuluActivity_ViewBinding(final MuluActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvWanjie = Utils.findRequiredViewAsType(source, R.id.tvWanjie, "field 'tvWanjie'", TextView.class);
    target.tvZhangjie = Utils.findRequiredViewAsType(source, R.id.tvZhangjie, "field 'tvZhangjie'", TextView.class);
    // The sort label is fetched as a plain View first because it is both a field and a click
    // target; the reference is kept in tvShunxuView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tvShunxu, "field 'tvShunxu' and method 'onClickPaixu'");
    target.tvShunxu = Utils.castView(view, R.id.tvShunxu, "field 'tvShunxu'", TextView.class);
    tvShunxuView = view;
    // The debouncing listener forwards a tap to onClickPaixu while ignoring a tap that follows too
    // closely on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPaixu();
      }
    });
    target.rvMulu = Utils.findRequiredViewAsType(source, R.id.rvMulu, "field 'rvMulu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MuluActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWanjie = null;
    target.tvZhangjie = null;
    target.tvShunxu = null;
    target.rvMulu = null;

    tvShunxuView.setOnClickListener(null);
    tvShunxuView = null;

    // The parent unbind runs last, after this class's own fields and listener are cleared.
    super.unbind();
  }
}
