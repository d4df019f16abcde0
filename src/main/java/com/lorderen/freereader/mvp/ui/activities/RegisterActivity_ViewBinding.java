/*
 * Connects RegisterActivity's annotated fields and handlers to its layout. Both inputs share the
 * activity's onFocusChange, which tells them apart by comparing the view with etPhone and
 * etPassword. That comparison works because those fields hold the same view objects the listeners
 * receive. The eye icon and the register button get debounced click listeners. Views that carry
 * listeners are kept in private fields so unbind can remove the listeners. unbind then nulls the
 * activity's fields and can run only once.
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

public class RegisterActivity_ViewBinding extends TitleActivity_ViewBinding {
  private RegisterActivity target;

  private View phoneView;

  private View passwordView;

  private View openClosePasswordView;

  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Lookup and cast are separate steps so one view can serve as both the typed field and the
    // listener host. Each step throws on a missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onFocusChange'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    phoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onFocusChange'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_close_password, "field 'ivOpenClosePassword' and method 'openClosePassword'");
    target.ivOpenClosePassword = Utils.castView(view, R.id.iv_open_close_password, "field 'ivOpenClosePassword'", ImageView.class);
    openClosePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openClosePassword();
      }
    });
    // These underline views are used only for recoloring, so they need no type cast.
    target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
    target.vPassword = Utils.findRequiredView(source, R.id.v_password, "field 'vPassword'");
    target.tvGoSign = Utils.findRequiredViewAsType(source, R.id.tv_go_sign, "field 'tvGoSign'", TextView.class);
    // tv_register hosts a listener only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.ivOpenClosePassword = null;
    target.vPhone = null;
    target.vPassword = null;
    target.tvGoSign = null;

    // Removing the listeners means the views no longer hold callbacks into the released activity.
    phoneView.setOnFocusChangeListener(null);
    phoneView = null;
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    openClosePasswordView.setOnClickListener(null);
    openClosePasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    super.unbind();
  }
}
