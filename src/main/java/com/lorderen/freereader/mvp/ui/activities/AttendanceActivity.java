/*
 * Daily sign-in screen. loadData asks the presenter for the sign-in list, passing the user's token
 * or null when nobody is logged in; showAttendanceList fills one day box per entry and remembers
 * in pendingIndex the first unsigned day while today is unsigned. Tapping the sign-in button
 * either opens SignActivity or asks the presenter to sign in, and showAttendance then stores the
 * new credit, marks the pending day signed, saves its date in attendanceConfig and opens a dialog
 * showing the points gained. signinItems and pendingIndex carry state between these steps, so the
 * day update in showAttendance needs a list to have been shown first.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.bean.Attendance;
import com.lorderen.freereader.bean.AttendanceItem;
import com.lorderen.freereader.bean.AttendanceList;
import com.lorderen.freereader.config.core.StringConfig;
import com.lorderen.freereader.mvp.presenter2.AttendancePresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.view.AttendanceView;

import java.text.SimpleDateFormat;
import java.util.List;

public class AttendanceActivity extends TitleActivity<AttendancePresenter> implements AttendanceView {

    /**
     * Shared config entry under "attendance"/"last" with a null default; showAttendance writes the
     * newly signed day's date string into it.
     */
    public static StringConfig attendanceConfig = new StringConfig("attendance", "last", null);

    /**
     * Month-day pattern: the fifth of March formats as "03-05".
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");

    @BindView(R.id.tv_immediately_attendance)
    TextView tvImmediatelyAttendance;
    @BindView(R.id.ll_continuous_attendance)
    LinearLayout llContinuousAttendance;
    @BindView(R.id.tv_continuous_day)
    TextView tvContinuousDay;
    @BindView(R.id.tv_tomorrow_currency_count)
    TextView tvTomorrowCurrencyCount;

    /**
     * Position in signinItems of the day the next sign-in will mark, or -1 if none. It is only set
     * while still -1, so a later reload keeps the first value found.
     */
    private int pendingIndex = -1;

    /**
     * Latest list from the presenter; showAttendance changes its entries in place.
     */
    private List<AttendanceItem> signinItems;

    @Override
    public String getBarTitleText() {
        return "每日签到";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        buildComponent().injectAttendanceActivity(this);
    }

    @Override
    public void loadData() {
        AccountManager accMgr = AccountManager.getInstance();
        String token = null;
        // A logged-out user still gets the list, requested with a null token.
        if(accMgr.isLoggedIn()) {
            token = accMgr.getUser().getToken();
        }
        presenter.loadAttendanceList(token);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Example: todayComp 0 and isComp values 1, 1, 0, 0 set pendingIndex to 2; with todayComp 1 it
     * stays -1, and showAttendance later skips the day update.
     */
    public void showAttendanceList2(AttendanceList list) {
        updateTodayButton(list.getTodayComp());

        signinItems = list.getSignins();
        for(int i = 0; i < signinItems.size(); i++) {
            AttendanceItem item = signinItems.get(i);
            if(pendingIndex == -1 && list.getTodayComp() == 0 && item.getIsComp() == 0) {
                pendingIndex = i;
            }

            updateDayItem(i, item);
        }
        tvContinuousDay.setText("已连续签到" + list.getLasts() + "天");
        tvTomorrowCurrencyCount.setText("明日签到可得" + list.getNextScore() + "书币");
    }

    @Override
    public void showAttendanceList(AttendanceList list) {
        showAttendanceList2(list);
    }

    @Override
    public void showAttendance(Attendance attendance) {
        AccountManager accMgr = AccountManager.getInstance();
        // Credit is stored before any view update, so it is saved even if building the dialog
        // fails.
        accMgr.setCredit(attendance.getCredit());

        // The button is disabled at once, without waiting for a reload.
        updateTodayButton(1);
        if(pendingIndex != -1) {
            // Guards against a list shorter than the remembered index, or none loaded yet.
            if(signinItems != null && signinItems.size() > pendingIndex) {
                AttendanceItem item = signinItems.get(pendingIndex);
                item.setIsComp(1);
                updateDayItem(pendingIndex, item);

                attendanceConfig.setValue(item.getSdate());
                // The streak text here is pendingIndex + 1 rather than the server's lasts value:
                // signing the third box (index 2) shows 3 days.
                tvContinuousDay.setText("已连续签到" + (pendingIndex + 1) + "天");
            }
        }

        // Transparent window background lets the dialog layout's own background show; the layout
        // is inflated with no parent.
        Dialog dialog = new AppCompatDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_attendance, null);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        BookCurrencyViewHolder viewHolder = new BookCurrencyViewHolder(dialog, attendance);
        // Binding must come before bindData, which reads the bound text views that are null until
        // then.
        ButterKnife.bind(viewHolder, view);
        viewHolder.bindData();
        dialog.show();
    }

    @OnClick(R.id.tv_immediately_attendance)
    public void immediatelyAttendance() {
        AccountManager accMgr = AccountManager.getInstance();
        if(accMgr.isLoggedIn()) {
            // The presenter's reply comes back through showAttendance.
            presenter.loadAttendance(accMgr.getUser().getToken());
        } else {
            startActivity(new Intent(this, SignActivity.class));
        }
    }

    /**
     * 更新单天的签到状态
     * @param index
     * @param item
     */
    public void updateDayItem(int index, AttendanceItem item) {
        // Entries beyond the row's child count are not drawn but stay in signinItems. Each day
        // view must hold a box layout (title text, logo image) at child 0 and a date text at child
        // 1, or the casts throw.
        if(index < llContinuousAttendance.getChildCount()) {
            LinearLayout dayItem = (LinearLayout)llContinuousAttendance.getChildAt(index);
            LinearLayout boxItem = (LinearLayout)dayItem.getChildAt(0);
            TextView tvBoxTitle = (TextView)boxItem.getChildAt(0);
            ImageView ivBoxLogo = (ImageView)boxItem.getChildAt(1);

            // Only isComp 1 counts as signed; colours are ARGB, light grey for signed and white
            // for unsigned.
            if(item.getIsComp() == 1) {
                tvBoxTitle.setText("已签");
                tvBoxTitle.setTextColor(0xFFC0C0C0);
                boxItem.setBackgroundResource(R.drawable.bg_already_attendance);
                ivBoxLogo.setVisibility(View.GONE);
            } else {
                tvBoxTitle.setText("+" + item.getScore());
                tvBoxTitle.setTextColor(0xFFFFFFFF);
                boxItem.setBackgroundResource(R.drawable.bg_not_attendance);
                ivBoxLogo.setVisibility(View.VISIBLE);
            }

            TextView tvDayTitle = (TextView)dayItem.getChildAt(1);
            tvDayTitle.setText(item.getSdate());
        }
    }

    /**
     * Any value other than 1 re-enables the button.
     */
    public void updateTodayButton(int todayComp) {
        if (todayComp == 1) {
            tvImmediatelyAttendance.setEnabled(false);
            tvImmediatelyAttendance.setText("今日已签到");
        } else {
            tvImmediatelyAttendance.setEnabled(true);
            tvImmediatelyAttendance.setText("立即签到");
        }
    }

    /**
     * Inner class filled by ButterKnife.bind in showAttendance; it keeps the dialog so the confirm
     * click can close it.
     */
    public class BookCurrencyViewHolder {

        Dialog dialog;
        Attendance attendance;

        public BookCurrencyViewHolder(Dialog dialog, Attendance attendance) {
            this.dialog = dialog;
            this.attendance = attendance;
        }

        @BindView(R.id.tv_book_currency)
        TextView tvBookCurrency;
        @BindView(R.id.tv_add_book_currency)
        TextView tvAddBookCurrency;

        public void bindData() {
            // Both text views show the same getGet value.
            tvBookCurrency.setText(String.valueOf(attendance.getGet()));
            tvAddBookCurrency.setText(String.valueOf(attendance.getGet()));
        }

        @OnClick(R.id.tv_attendance_confirm)
        public void attendanceConfirm() {
            dialog.cancel();
        }

    }
}
