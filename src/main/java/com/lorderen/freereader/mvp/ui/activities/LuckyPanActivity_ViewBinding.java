/*
 * Binds the lucky-pan screen's views from the inflated layout into LuckyPanActivity fields through
 * Butter Knife, and sends clicks on the start area and on the record label to the activity's
 * OnClick. The constructor first lets the TitleActivity binding bind the inherited title views. It
 * then looks up each required id and fails at once if the id is missing or the view has the wrong
 * type. unbind undoes all of this: it clears the target's fields and the two listeners it
 * attached, then hands off to the parent binding.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;
import com.lorderen.freereader.widget.LuckyMonkeyPanelView;

public class LuckyPanActivity_ViewBinding extends TitleActivity_ViewBinding {
  /**
   * Set from construction until unbind; a null value marks the binding as already released.
   */
  private LuckyPanActivity target;

  /**
   * Kept only so unbind can detach the listener set on the start view.
   */
  private View startView;

  private View recordView;

  @UiThread
  public LuckyPanActivity_ViewBinding(final LuckyPanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'recyclerView'", RecyclerView.class);
    target.panelView = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'panelView'", LuckyMonkeyPanelView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing-view error mentions each of them.
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'mStart' and method 'OnClick'");
    target.mStart = Utils.castView(view, R.id.ll_start, "field 'mStart'", LinearLayout.class);
    startView = view;
    // Both listeners forward the clicked view itself, so OnClick must tell start and record apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvXiaohao = Utils.findRequiredViewAsType(source, R.id.tv_xiaohao, "field 'mTvXiaohao'", TextView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'OnClick'");
    target.mTvRecord = Utils.castView(view, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LuckyPanActivity target = this.target;
    // A second unbind call stops here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.panelView = null;
    target.mStart = null;
    target.mTvXiaohao = null;
    target.mTvCoin = null;
    target.mTvCount = null;
    target.mTvRecord = null;

    // Detaching the listeners drops the anonymous handlers' reference to the activity.
    startView.setOnClickListener(null);
    startView = null;
    recordView.setOnClickListener(null);
    recordView = null;

    // The parent unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
