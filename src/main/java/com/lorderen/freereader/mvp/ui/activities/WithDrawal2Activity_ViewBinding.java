/*
 * Binds WithDrawal2Activity's two text views and two edit fields under the given root. Clicks on
 * the tv_download_zfb and tv_pay views are routed to the activity's onClick. unbind reverses this:
 * it clears the fields, removes both click listeners and drops the stored views before calling the
 * base unbind.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class WithDrawal2Activity_ViewBinding extends TitleActivity_ViewBinding {
  private WithDrawal2Activity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View downloadZfbView;

  /**
   * tv_pay has no field on the activity, so this reference is the only way to reach it again when
   * removing its listener.
   */
  private View payView;

  @UiThread
  public WithDrawal2Activity_ViewBinding(WithDrawal2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    // The view is found as a plain View first because it serves both the field and the click
    // handler. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_download_zfb, "field 'tv_download_zfb' and method 'onClick'");
    target.tv_download_zfb = Utils.castView(view, R.id.tv_download_zfb, "field 'tv_download_zfb'", TextView.class);
    downloadZfbView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    // Bound for its click only; the activity's onClick tells it apart by id.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawal2Activity target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_coin = null;
    target.tv_download_zfb = null;
    target.edit_phone = null;
    target.edit_name = null;

    // Listeners are removed so the views no longer call back into the activity.
    downloadZfbView.setOnClickListener(null);
    downloadZfbView = null;
    payView.setOnClickListener(null);
    payView = null;

    super.unbind();
  }
}
