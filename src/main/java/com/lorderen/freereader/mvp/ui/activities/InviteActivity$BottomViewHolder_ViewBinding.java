/*
 * Connects the share sheet's four buttons in the share layout to the matching BottomViewHolder
 * methods, and later detaches them. The constructor looks up each view by id and keeps a reference
 * to it. It then installs a debouncing click listener that calls the holder. unbind removes those
 * listeners and drops every reference, and it may run only once.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class InviteActivity$BottomViewHolder_ViewBinding implements Unbinder {
  private InviteActivity.BottomViewHolder target;

  private View shareWechatView;

  private View shareFriendsterView;

  private View shareQqView;

  private View cancelView;

  @UiThread
  public InviteActivity$BottomViewHolder_ViewBinding(final InviteActivity.BottomViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted method if the id is absent from the
    // layout, so the share layout must hold all four ids.
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'shareWechat'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friendster, "method 'shareFriendster'");
    shareFriendsterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareFriendster();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'shareQQ'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareFriendsterView.setOnClickListener(null);
    shareFriendsterView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
