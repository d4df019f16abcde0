/*
 * Connects BookCurrencyActivity to its content view. The constructor fills the eight TextView
 * fields the activity reads and writes, and sends clicks on nine views to the activity's
 * navigation and exchange methods. One of those views, tv_go_attendance, is both a field and a
 * click target. The binding keeps its own reference to each clickable view so unbind can remove
 * the listeners. unbind may run only once, after the activity has finished using its views, and
 * leaves every bound field null.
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

public class BookCurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to reject a second call.
   */
  private BookCurrencyActivity target;

  /**
   * Each of these references exists only so unbind can detach the listener; most of the views have
   * no field in the activity.
   */
  private View viewGoAttendance;

  private View viewBack;

  private View viewRecord;

  private View viewRecharge;

  private View viewGoInvite;

  private View viewCash;

  private View viewVip;

  private View viewCount;

  private View viewLottery;

  /**
   * Must run on the UI thread with source already holding the activity layout. A missing id throws
   * an IllegalStateException whose message comes from the quoted description.
   */
  @UiThread
  public BookCurrencyActivity_ViewBinding(BookCurrencyActivity target, View source) {
    this.target = target;

    View view;
    target.bookCurrencyCount = Utils.findRequiredViewAsType(source, R.id.book_currency_count, "field 'bookCurrencyCount'", TextView.class);
    // Looks up the view once and uses it as both tvGoAttendance and the goAttendance click target,
    // so onResume's setClickable(false) affects the view that holds this listener.
    view = Utils.findRequiredView(source, R.id.tv_go_attendance, "field 'tvGoAttendance' and method 'goAttendance'");
    target.tvGoAttendance = Utils.castView(view, R.id.tv_go_attendance, "field 'tvGoAttendance'", TextView.class);
    viewGoAttendance = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens the
    // attendance screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goAttendance();
      }
    });
    target.tvNotAdCount = Utils.findRequiredViewAsType(source, R.id.tv_not_ad_count, "field 'tvNotAdCount'", TextView.class);
    target.tvInviteUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_invite_unit_price, "field 'tvInviteUnitPrice'", TextView.class);
    target.tvCashUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_unit_price, "field 'tvCashUnitPrice'", TextView.class);
    target.tvVipMonthUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_month_unit_price, "field 'tvVipMonthUnitPrice'", TextView.class);
    target.tvVipYearUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_year_unit_price, "field 'tvVipYearUnitPrice'", TextView.class);
    target.tvCountUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_unit_price, "field 'tvCountUnitPrice'", TextView.class);
    // The back arrow and the views after it have click handlers but no fields, so the activity
    // can't reach them; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book_currency_record, "method 'bookCurrencyRecord'");
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bookCurrencyRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'recharge'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_invite, "method 'goInvite'");
    viewGoInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cash, "method 'currencyConversionCash'");
    viewCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currencyConversionCash();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip, "method 'currencyConversionVip'");
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currencyConversionVip();
      }
    });
    // Clicks on the no-ad row go to currencyConversionCount, which itself checks login and whether
    // prices have loaded.
    view = Utils.findRequiredView(source, R.id.rl_count, "method 'currencyConversionCount'");
    viewCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currencyConversionCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lottery, "method 'goLottery'");
    viewLottery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLottery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCurrencyActivity target = this.target;
    // A second call fails here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields first, so code that runs later sees null instead of
    // detached views.
    target.bookCurrencyCount = null;
    target.tvGoAttendance = null;
    target.tvNotAdCount = null;
    target.tvInviteUnitPrice = null;
    target.tvCashUnitPrice = null;
    target.tvVipMonthUnitPrice = null;
    target.tvVipYearUnitPrice = null;
    target.tvCountUnitPrice = null;

    // Removes each listener before dropping the reference, so no view keeps the activity reachable
    // through the anonymous click classes.
    viewGoAttendance.setOnClickListener(null);
    viewGoAttendance = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewGoInvite.setOnClickListener(null);
    viewGoInvite = null;
    viewCash.setOnClickListener(null);
    viewCash = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewCount.setOnClickListener(null);
    viewCount = null;
    viewLottery.setOnClickListener(null);
    viewLottery = null;
  }
}
