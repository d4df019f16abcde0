/*
 * Binds MyFragment's header text views and badge views, and connects its menu views to the
 * fragment's click handlers. The constructor looks each view up by id in the fragment's root view,
 * assigns the field views directly into the fragment, and keeps each clickable view in a field.
 * unbind uses those kept views to detach the listeners and clear the references, and it may run
 * only once.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * One field per clickable view, so unbind can remove exactly the listeners that the constructor
   * set.
   */
  private View userNameView;
  private View userIconView;
  private View bookCurrencyView;
  private View bookMarkView;
  private View attendanceView;
  private View myVipView;
  private View messageCenterView;
  private View problemFeedbackView;
  private View aboutUsView;
  private View currentVersionView;
  private View settingView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // user_name is both a bound field and a click target. It is found once, cast to TextView for
    // the field, and the same view then gets the onClickHead listener.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onClickHead'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameView = view;
    // Debouncing drops rapid repeat taps before they reach the fragment, so a quick double tap
    // opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead();
      }
    });
    // Each required lookup throws an exception naming the field when the id is absent or has the
    // wrong view type, so the layout must contain all of these ids.
    target.tvBookMarkCount = Utils.findRequiredViewAsType(source, R.id.tv_book_mark_count, "field 'tvBookMarkCount'", TextView.class);
    target.bookCurrencyCount = Utils.findRequiredViewAsType(source, R.id.book_currency_count, "field 'bookCurrencyCount'", TextView.class);
    target.tvHaveUpdate = Utils.findRequiredViewAsType(source, R.id.tv_have_update, "field 'tvHaveUpdate'", TextView.class);
    target.ivRegisterBookCurrency = Utils.findRequiredViewAsType(source, R.id.iv_register_book_currency, "field 'ivRegisterBookCurrency'", ImageView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    // user_icon is clickable only. It has no field, and it shares onClickHead with user_name.
    view = Utils.findRequiredView(source, R.id.user_icon, "method 'onClickHead'");
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_currency, "method 'onClickBookCurrency'");
    bookCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookCurrency();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_mark, "method 'onClickBookMark'");
    bookMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.attendance, "method 'onClickAttendance'");
    attendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttendance();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vip, "method 'onClickMyVip'");
    myVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_center, "method 'onClickMessageCenter'");
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessageCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_feedback, "method 'onClickProblemFeedback'");
    problemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProblemFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClickAboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.current_version, "method 'onClickCurrentVersion'");
    currentVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrentVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClickSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any later call that reaches refreshUserInfo, showErrorCode or
    // onResume on this fragment would hit a null view.
    target.userName = null;
    target.tvBookMarkCount = null;
    target.bookCurrencyCount = null;
    target.tvHaveUpdate = null;
    target.ivRegisterBookCurrency = null;
    target.tvMessageCount = null;

    // Detaching each listener stops the views from calling back into the released fragment.
    userNameView.setOnClickListener(null);
    userNameView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    bookCurrencyView.setOnClickListener(null);
    bookCurrencyView = null;
    bookMarkView.setOnClickListener(null);
    bookMarkView = null;
    attendanceView.setOnClickListener(null);
    attendanceView = null;
    myVipView.setOnClickListener(null);
    myVipView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    problemFeedbackView.setOnClickListener(null);
    problemFeedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    currentVersionView.setOnClickListener(null);
    currentVersionView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
