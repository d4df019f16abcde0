/*
 * Connects a RechargeActivity to its layout. The constructor stores five required views in the
 * activity's fields. It also puts debounced click listeners on the rl_zfb and rl_wx rows, and both
 * forward to the activity's onClick. unbind undoes all of this and works only once per instance; a
 * second call throws IllegalStateException. The superclass binding runs first on construction and
 * last on unbind.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends TitleActivity_ViewBinding {
  private RechargeActivity target;

  private View zfbView;

  private View wxView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.recharge_item = Utils.findRequiredViewAsType(source, R.id.recharge_item, "field 'recharge_item'", RecyclerView.class);
    target.cb_wx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cb_wx'", CheckBox.class);
    target.cb_zfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'cb_zfb'", CheckBox.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", TextView.class);
    target.tv_bili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tv_bili'", TextView.class);
    // The row is kept in a field only so unbind can detach its listener later.
    zfbView = Utils.findRequiredView(source, R.id.rl_zfb, "method 'onClick'");
    zfbView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    wxView = Utils.findRequiredView(source, R.id.rl_wx, "method 'onClick'");
    wxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge_item = null;
    target.cb_wx = null;
    target.cb_zfb = null;
    target.btn_pay = null;
    target.tv_bili = null;

    zfbView.setOnClickListener(null);
    zfbView = null;
    wxView.setOnClickListener(null);
    wxView = null;

    super.unbind();
  }
}
