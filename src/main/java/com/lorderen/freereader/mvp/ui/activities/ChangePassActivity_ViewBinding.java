/*
 * Binds ChangePassActivity's input fields and confirm button from the layout, on top of
 * TitleActivity_ViewBinding, and routes confirm taps through a debouncing listener to
 * onClickConfirm. unbind nulls the fields, removes that listener and then calls the parent's
 * unbind; it may run only once.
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

public class ChangePassActivity_ViewBinding extends TitleActivity_ViewBinding {
  private ChangePassActivity target;

  private View confirmView;

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    // Parent bindings come first, so inherited views exist before these fields are set.
    super(target, source);

    this.target = target;

    View view;
    target.etphonenumber = Utils.findRequiredViewAsType(source, R.id.etphonenumber, "field 'etphonenumber'", EditText.class);
    target.tvcode = Utils.findRequiredViewAsType(source, R.id.tvcode, "field 'tvcode'", TextView.class);
    target.etcode = Utils.findRequiredViewAsType(source, R.id.etcode, "field 'etcode'", EditText.class);
    target.etpassword = Utils.findRequiredViewAsType(source, R.id.etpassword, "field 'etpassword'", EditText.class);
    target.etAffirmPassword = Utils.findRequiredViewAsType(source, R.id.et_affirm_password, "field 'etAffirmPassword'", EditText.class);
    // tvConfirm is both a field and a click target. The view is looked up once, cast into the
    // field and kept in confirmView for unbind.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClickConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops taps that come too close together and forwards each accepted
    // tap to onClickConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etphonenumber = null;
    target.tvcode = null;
    target.etcode = null;
    target.etpassword = null;
    target.etAffirmPassword = null;
    target.tvConfirm = null;

    // Removing the listener drops its reference to the captured activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
