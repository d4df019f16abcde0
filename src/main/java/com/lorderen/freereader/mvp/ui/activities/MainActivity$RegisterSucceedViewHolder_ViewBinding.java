/*
 * Binds the holder behind the register-success dialog: it fills tvBookCurrency from the dialog's
 * content view and makes a tap on the close icon call the holder's close. The close icon is bound
 * only for its listener, so it is kept in closeView rather than in a holder field. unbind clears
 * the field and that listener, and throws on a second call.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class MainActivity$RegisterSucceedViewHolder_ViewBinding implements Unbinder {
  private MainActivity.RegisterSucceedViewHolder target;

  private View closeView;

  @UiThread
  public MainActivity$RegisterSucceedViewHolder_ViewBinding(final MainActivity.RegisterSucceedViewHolder target,
      View source) {
    this.target = target;

    target.tvBookCurrency = Utils.findRequiredViewAsType(source, R.id.tv_book_currency, "field 'tvBookCurrency'", TextView.class);
    View view;
    // Only a method is bound to this id, so no holder field receives the view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.RegisterSucceedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any repeat call fail the check above.
    this.target = null;

    target.tvBookCurrency = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
