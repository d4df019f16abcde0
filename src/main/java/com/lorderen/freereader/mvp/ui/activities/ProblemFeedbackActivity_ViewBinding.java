/*
 * Extends the title-bar binding with click handling for the QQ and leave-message rows of
 * ProblemFeedbackActivity; it binds no fields of its own, so only listeners are attached and later
 * removed.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class ProblemFeedbackActivity_ViewBinding extends TitleActivity_ViewBinding {
  private ProblemFeedbackActivity target;

  private View qqItemView;

  private View leaveMessageItemView;

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
    // The parent binding runs first, so the title bar views are bound before this class adds its
    // listeners.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'enterQQ'");
    qqItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leave_message, "method 'leaveMessage'");
    leaveMessageItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leaveMessage();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    qqItemView.setOnClickListener(null);
    qqItemView = null;
    leaveMessageItemView.setOnClickListener(null);
    leaveMessageItemView = null;

    // Parent cleanup runs last, after this class's listeners are removed; a repeated unbind throws
    // above before it gets here.
    super.unbind();
  }
}
