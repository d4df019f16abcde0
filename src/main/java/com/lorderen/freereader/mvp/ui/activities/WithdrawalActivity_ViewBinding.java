/*
 * Binds WithdrawalActivity's four views under the given root and sends clicks on tv_pay to the
 * activity's onClick. unbind clears the fields and removes that listener before calling the base
 * unbind. Binding runs after the base constructor, and unbinding runs before the base unbind.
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

public class WithdrawalActivity_ViewBinding extends TitleActivity_ViewBinding {
  /**
   * Set at construction and nulled by the first unbind, which lets unbind detect a repeat call.
   */
  private WithdrawalActivity target;

  /**
   * tv_pay is not an activity field, so this is the only reference left for detaching its
   * listener.
   */
  private View payView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type.
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
    target.tv_bili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tv_bili'", TextView.class);
    target.recharge_item = Utils.findRequiredViewAsType(source, R.id.recharge_item, "field 'recharge_item'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yue = null;
    target.tv_duihuan = null;
    target.tv_bili = null;
    target.recharge_item = null;

    // The click listener is removed so the view stops calling back into the activity.
    payView.setOnClickListener(null);
    payView = null;

    super.unbind();
  }
}
