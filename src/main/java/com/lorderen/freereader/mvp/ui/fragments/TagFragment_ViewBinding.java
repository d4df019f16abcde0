/*
 * Butter Knife binding for TagFragment. The constructor resolves the grid, the three tab
 * containers, their underline views and their labels from the source view, and assigns each to the
 * fragment's field. Each tab container gets a debounced listener that calls TagFragment.onClick.
 * unbind nulls every bound field, detaches the three listeners, and throws if the binding was
 * already cleared.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class TagFragment_ViewBinding implements Unbinder {
  private TagFragment target;

  /**
   * Held only so unbind can remove the listeners set on these containers.
   */
  private View llBoyView;
  private View llGirlView;
  private View llOtherView;

  @UiThread
  public TagFragment_ViewBinding(final TagFragment target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRv'", RecyclerView.class);
    // Each lookup throws if the id is missing; the quoted text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.ll_boy, "field 'llBoy' and method 'onClick'");
    target.llBoy = Utils.castView(view, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
    llBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'llGirl' and method 'onClick'");
    target.llGirl = Utils.castView(view, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
    llGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onClick'");
    target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    llOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The underline views are stored as plain View, so no cast is needed, unlike the labels and
    // containers.
    target.vBoy = Utils.findRequiredView(source, R.id.view_boy, "field 'vBoy'");
    target.vGirl = Utils.findRequiredView(source, R.id.view_girl, "field 'vGirl'");
    target.vOther = Utils.findRequiredView(source, R.id.view_other, "field 'vOther'");
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagFragment target = this.target;
    // Guards against a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.llBoy = null;
    target.llGirl = null;
    target.llOther = null;
    target.vBoy = null;
    target.vGirl = null;
    target.vOther = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.tvOther = null;

    // The listeners are removed after the fields are cleared, using the references kept in the
    // constructor.
    llBoyView.setOnClickListener(null);
    llBoyView = null;
    llGirlView.setOnClickListener(null);
    llGirlView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
  }
}
