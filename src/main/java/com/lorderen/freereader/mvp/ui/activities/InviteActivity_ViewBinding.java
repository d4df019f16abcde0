/*
 * Binds InviteActivity's five text views and three clickable views from its content view. The text
 * views are written straight into the activity's fields. The back, copy and invite views are kept
 * as local references so unbind can clear their debouncing click listeners. unbind also nulls the
 * activity's fields, so the activity must not touch those views afterwards.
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

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View backView;

  private View copyInviteCodeView;

  private View inviteView;

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks that the view exists and is a TextView, and fails with the quoted field
    // name otherwise.
    target.tvMyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'tvMyInviteCode'", TextView.class);
    target.tvInviteUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_invite_unit_price, "field 'tvInviteUnitPrice'", TextView.class);
    target.tvSumCurrency = Utils.findRequiredViewAsType(source, R.id.tv_sum_currency, "field 'tvSumCurrency'", TextView.class);
    target.tvInvitePerson = Utils.findRequiredViewAsType(source, R.id.tv_invite_person, "field 'tvInvitePerson'", TextView.class);
    target.tvInviteExplain = Utils.findRequiredViewAsType(source, R.id.tv_invite_explain, "field 'tvInviteExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so a double tap does not run the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_invite_code, "method 'copyInviteCode'");
    copyInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyInviteCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'invite'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is cleared, so its fields can still be
    // nulled below; a second call throws.
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyInviteCode = null;
    target.tvInviteUnitPrice = null;
    target.tvSumCurrency = null;
    target.tvInvitePerson = null;
    target.tvInviteExplain = null;

    backView.setOnClickListener(null);
    backView = null;
    copyInviteCodeView.setOnClickListener(null);
    copyInviteCodeView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
