/*
 * Binds RealRegisterActivity's fields and listeners on top of the title bar binding from
 * TitleActivity_ViewBinding. The constructor finds each view by id, casts it into the activity's
 * fields, routes focus changes of both code fields to onFocusChange and taps on tv_register to
 * register. It keeps the views that carry listeners so that unbind can detach those listeners,
 * clear the fields and then let the parent binding clear its own.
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

public class RealRegisterActivity_ViewBinding extends TitleActivity_ViewBinding {
  /**
   * Set to null on unbind; a null value marks the binding as already cleared.
   */
  private RealRegisterActivity activity;

  /**
   * Kept only so unbind can remove the focus listener; the register button view has no activity
   * field, so registerView is its only handle.
   */
  private View etCodeView;

  private View etInvitationCodeView;

  private View registerView;

  @UiThread
  public RealRegisterActivity_ViewBinding(final RealRegisterActivity activity, View source) {
    // The parent constructor runs first and binds the title bar views before any field here is
    // set.
    super(activity, source);

    this.activity = activity;

    View view;
    activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    activity.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // One lookup serves both the field and the listener, and the message names both so a missing
    // id reports each use.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onFocusChange'");
    activity.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    etCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        activity.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_invitation_code, "field 'etInvitationCode' and method 'onFocusChange'");
    activity.etInvitationCode = Utils.castView(view, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    etInvitationCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        activity.onFocusChange(p0, p1);
      }
    });
    activity.vCode = Utils.findRequiredView(source, R.id.v_code, "field 'vCode'");
    activity.vInviteCode = Utils.findRequiredView(source, R.id.v_invite_code, "field 'vInviteCode'");
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    registerView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so one fast double tap
    // calls register only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.register();
      }
    });
  }

  @Override
  public void unbind() {
    RealRegisterActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvPhone = null;
    activity.tvCode = null;
    activity.etCode = null;
    activity.etInvitationCode = null;
    activity.vCode = null;
    activity.vInviteCode = null;

    // Listeners are detached before the references are dropped so the views no longer point back
    // to the activity.
    etCodeView.setOnFocusChangeListener(null);
    etCodeView = null;
    etInvitationCodeView.setOnFocusChangeListener(null);
    etInvitationCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    // The parent binding is cleared last, after this subclass's own fields.
    super.unbind();
  }
}
