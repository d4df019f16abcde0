/*
 * Butter Knife binding for ShelfFragment. The constructor looks up each bound id in the source
 * view and writes the result into the fragment's fields. It attaches debounced listeners that
 * forward the two "more" labels to ShelfFragment.onClick. unbind clears those fields and listeners
 * and may run only once per binding.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class ShelfFragment_ViewBinding implements Unbinder {
  private ShelfFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
   */
  private View tvMyMoreView;
  private View tvHistoryMoreView;

  @UiThread
  public ShelfFragment_ViewBinding(final ShelfFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_my_more, "field 'tvMyMore' and method 'onClick'");
    target.tvMyMore = Utils.castView(view, R.id.tv_my_more, "field 'tvMyMore'", TextView.class);
    tvMyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvMy = Utils.findRequiredViewAsType(source, R.id.rv_my, "field 'mRvMy'", RecyclerView.class);
    target.tvRecommendMore = Utils.findRequiredViewAsType(source, R.id.tv_recommend_more, "field 'tvRecommendMore'", TextView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_history_more, "field 'tvHistoryMore' and method 'onClick'");
    target.tvHistoryMore = Utils.castView(view, R.id.tv_history_more, "field 'tvHistoryMore'", TextView.class);
    tvHistoryMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyMore = null;
    target.mRvMy = null;
    target.tvRecommendMore = null;
    target.mRvRecommend = null;
    target.tvHistoryMore = null;
    target.mRvHistory = null;

    tvMyMoreView.setOnClickListener(null);
    tvMyMoreView = null;
    tvHistoryMoreView.setOnClickListener(null);
    tvHistoryMoreView = null;
  }
}
