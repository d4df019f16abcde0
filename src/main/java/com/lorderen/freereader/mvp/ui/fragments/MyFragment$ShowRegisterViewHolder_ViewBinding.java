/*
 * Binds the register-prompt dialog's views to a MyFragment.ShowRegisterViewHolder. The constructor
 * finds the bonus text view and the two buttons in the dialog's inflated layout, and sends their
 * clicks to goRegister and close. unbind releases all of it.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class MyFragment$ShowRegisterViewHolder_ViewBinding implements Unbinder {
  private MyFragment.ShowRegisterViewHolder target;

  private View goRegisterView;
  private View closeView;

  @UiThread
  public MyFragment$ShowRegisterViewHolder_ViewBinding(final MyFragment.ShowRegisterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or is not a TextView, findRequiredViewAsType throws an exception naming
    // the field, so a layout without tv_register_book_currency fails here.
    target.tvRegisterBookCurrency = Utils.findRequiredViewAsType(source, R.id.tv_register_book_currency, "field 'tvRegisterBookCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_register, "method 'goRegister'");
    goRegisterView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not start
    // RegisterActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment.ShowRegisterViewHolder target = this.target;
    // unbind may run only once. The first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegisterBookCurrency = null;

    // Removing the listeners drops the anonymous listeners' hold on the holder, so the dialog's
    // buttons stop calling into it.
    goRegisterView.setOnClickListener(null);
    goRegisterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
