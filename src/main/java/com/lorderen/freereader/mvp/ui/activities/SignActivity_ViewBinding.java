/*
 * Binds SignActivity's fields and annotated handlers to the views of its layout, after the parent
 * binding has handled the title bar. Each view that has a handler is kept in its own field so
 * unbind can remove the listener later. The two edit texts forward focus changes to onFocusChange,
 * and the eye icon, forgot link and sign button forward debounced clicks.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class SignActivity_ViewBinding extends TitleActivity_ViewBinding {
  private SignActivity target;

  private View phoneFocusView;

  private View passwordFocusView;

  private View eyeToggleView;

  private View forgetView;

  private View signView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the id must exist and be an EditText,
    // or construction throws.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onFocusChange'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    phoneFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onFocusChange'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    passwordFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_close_password, "field 'ivOpenClosePassword' and method 'openClosePassword'");
    target.ivOpenClosePassword = Utils.castView(view, R.id.iv_open_close_password, "field 'ivOpenClosePassword'", ImageView.class);
    eyeToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openClosePassword();
      }
    });
    // The underline views are bound as plain View, so any view type with these ids is accepted.
    target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
    target.vPassword = Utils.findRequiredView(source, R.id.v_password, "field 'vPassword'");
    target.tvGoRegister = Utils.findRequiredViewAsType(source, R.id.tv_go_register, "field 'tvGoRegister'", TextView.class);
    // tv_forget and tv_sign have no field in the activity. Only a listener is attached, and the
    // view is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'forget'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forget();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'sign'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sign();
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // Calling unbind again finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.ivOpenClosePassword = null;
    target.vPhone = null;
    target.vPassword = null;
    target.tvGoRegister = null;

    // Listeners are removed and their views released before super.unbind clears the title bar
    // bindings. This drops the views' references to listeners that point at the activity.
    phoneFocusView.setOnFocusChangeListener(null);
    phoneFocusView = null;
    passwordFocusView.setOnFocusChangeListener(null);
    passwordFocusView = null;
    eyeToggleView.setOnClickListener(null);
    eyeToggleView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    signView.setOnClickListener(null);
    signView = null;

    super.unbind();
  }
}
