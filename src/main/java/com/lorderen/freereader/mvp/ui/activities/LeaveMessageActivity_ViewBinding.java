/*
 * Extends the title bar binding to wire LeaveMessageActivity's message box, counter and submit
 * button. The constructor calls super first, then binds the edit text with its text watcher, the
 * counter field and a debouncing submit listener. unbind reverses this and calls super.unbind
 * last, so the title bar bindings are cleared after this class's own.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class LeaveMessageActivity_ViewBinding extends TitleActivity_ViewBinding {
  private LeaveMessageActivity target;

  private View leaveMessageView;

  private TextWatcher leaveMessageTextWatcher;

  private View submitView;

  @UiThread
  public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The one view serves both as the etLeaveMessage field and as the source of text events, hence
    // the combined description used if the id is missing.
    view = Utils.findRequiredView(source, R.id.et_leave_message, "field 'etLeaveMessage' and method 'afterTextChanged'");
    target.etLeaveMessage = Utils.castView(view, R.id.et_leave_message, "field 'etLeaveMessage'", EditText.class);
    leaveMessageView = view;
    leaveMessageTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards anything: the activity's afterTextChanged runs here, and
        // castParam passes the CharSequence on as an Editable.
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(leaveMessageTextWatcher);
    target.tvLeaveMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_leave_message_count, "field 'tvLeaveMessageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_leave_message, "method 'submitLeaveMessage'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitLeaveMessage();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLeaveMessage = null;
    target.tvLeaveMessageCount = null;

    ((TextView) leaveMessageView).removeTextChangedListener(leaveMessageTextWatcher);
    // Dropped only after the line above detached it from the view, so later edits stop reaching
    // the released activity.
    leaveMessageTextWatcher = null;
    leaveMessageView = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
