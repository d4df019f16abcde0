/*
 * Connects MuluMarkActivity's annotated fields, its sort handler and its tab handler to views in
 * the inflated layout, and disconnects them again. The constructor finds each id in source,
 * assigns it to the target, and attaches debounced listeners to the three clickable views. unbind
 * nulls every field, removes the three listeners, and then calls the parent unbind.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class MuluMarkActivity_ViewBinding extends TitleActivity_ViewBinding {
  private MuluMarkActivity target;

  /**
   * tvPaixuView, tvMuluView and tvMarkView keep the clickable views so unbind can clear their
   * listeners after the target's fields are nulled.
   */
  private View tvPaixuView;

  private View tvMuluView;

  private View tvMarkView;

  @UiThread
  public MuluMarkActivity_ViewBinding(final MuluMarkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvWanjie = Utils.findRequiredViewAsType(source, R.id.tvWanjie, "field 'tvWanjie'", TextView.class);
    target.tvZhangjie = Utils.findRequiredViewAsType(source, R.id.tvZhangjie, "field 'tvZhangjie'", TextView.class);
    // The sort label is fetched as a plain View first, so the same reference can be cast into the
    // field, stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tvPaixu, "field 'tvPaixu' and method 'onClickSort'");
    target.tvPaixu = Utils.castView(view, R.id.tvPaixu, "field 'tvPaixu'", TextView.class);
    tvPaixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSort();
      }
    });
    // The chapter tab and the bookmark tab both route to onClickTag and pass the clicked view,
    // which onClickTag tells apart by id.
    view = Utils.findRequiredView(source, R.id.tvMulu, "field 'tvMulu' and method 'onClickTag'");
    target.tvMulu = Utils.castView(view, R.id.tvMulu, "field 'tvMulu'", TextView.class);
    tvMuluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the shared handler see which tab was tapped.
        target.onClickTag(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMark, "field 'tvMark' and method 'onClickTag'");
    target.tvMark = Utils.castView(view, R.id.tvMark, "field 'tvMark'", TextView.class);
    tvMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTag(v);
      }
    });
    target.rvMulu = Utils.findRequiredViewAsType(source, R.id.rvMulu, "field 'rvMulu'", RecyclerView.class);
    target.rvMark = Utils.findRequiredViewAsType(source, R.id.rvMark, "field 'rvMark'", RecyclerView.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
    // vUnderLine is bound as a plain View, so no cast is needed.
    target.vUnderLine = Utils.findRequiredView(source, R.id.v_under_line, "field 'vUnderLine'");
  }

  @Override
  public void unbind() {
    MuluMarkActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWanjie = null;
    target.tvZhangjie = null;
    target.tvPaixu = null;
    target.tvMulu = null;
    target.tvMark = null;
    target.rvMulu = null;
    target.rvMark = null;
    target.rlChapter = null;
    target.vUnderLine = null;

    // Listeners are removed from the stored views, because the target's fields have already been
    // nulled above.
    tvPaixuView.setOnClickListener(null);
    tvPaixuView = null;
    tvMuluView.setOnClickListener(null);
    tvMuluView = null;
    tvMarkView.setOnClickListener(null);
    tvMarkView = null;

    super.unbind();
  }
}
