/*
 * Shows the user's book-currency balance, remaining no-ad count and exchange rates, and links to
 * related screens. loadData asks the presenter for the price list. showUnitPriceList then fills
 * the rate texts, keeps the no-ad ticket price and writes the credit and no-ad count into
 * AccountManager. Tapping the no-ad row opens a bottom sheet whose BottomViewHolder lets the user
 * pick a ticket count the current credit can cover. Confirming sends the order to the presenter,
 * and showNotAdCount applies the result and closes the sheet. onResume refreshes the attendance
 * button and the balance whenever the screen comes back.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.bean.UnitPriceBookCurrency;
import com.lorderen.freereader.bean.UnitPriceBookCurrencyList;
import com.lorderen.freereader.mvp.presenter2.BookPricePresenter;
import com.lorderen.freereader.mvp.view.UnitPriceView;
import com.tendcloud.tenddata.TCAgent;

import java.util.Date;

public class BookCurrencyActivity extends BaseActivity<BookPricePresenter> implements UnitPriceView {

    @BindView(R.id.tv_invite_unit_price)
    TextView tvInviteUnitPrice;
    @BindView(R.id.tv_cash_unit_price)
    TextView tvCashUnitPrice;
    @BindView(R.id.tv_vip_month_unit_price)
    TextView tvVipMonthUnitPrice;
    @BindView(R.id.tv_vip_year_unit_price)
    TextView tvVipYearUnitPrice;
    @BindView(R.id.tv_count_unit_price)
    TextView tvCountUnitPrice;
    @BindView(R.id.tv_not_ad_count)
    TextView tvNotAdCount;
    @BindView(R.id.book_currency_count)
    TextView bookCurrencyCount;
    /**
     * A new sheet is created on each tap of the no-ad row, and showNotAdCount cancels it.
     */
    private BottomSheetDialog conversionDialog;
    /**
     * Only showUnitPriceList sets this field; while it is null, currencyConversionCount does
     * nothing, so the sheet can't open before prices arrive.
     */
    private UnitPriceBookCurrency noAdBuyTicketPrice;
    @BindView(R.id.tv_go_attendance)
    TextView tvGoAttendance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_currency;
    }

    @Override
    public void showNotAdCount(NotAdCount notAdCount) {
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.isLoggedIn()) {
            accountManager.setCredit(notAdCount.getCredit());
            accountManager.setNoAdCount(notAdCount.getNoAdCount());

            DialogUIUtils.showBottomToast("兑换成功");
            bookCurrencyCount.setText(String.valueOf(notAdCount.getCredit()));
            tvNotAdCount.setText("剩余" + String.valueOf(notAdCount.getNoAdCount()) + "次");
        }
        conversionDialog.cancel();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showUnitPriceList(UnitPriceBookCurrencyList unitPriceList) {
        UnitPriceBookCurrency invite = unitPriceList.getInvite();
        UnitPriceBookCurrency withdraw = unitPriceList.getWithdraw();
        UnitPriceBookCurrency vip30day = unitPriceList.getVip30day();
        UnitPriceBookCurrency vip365day = unitPriceList.getVip365day();
        // Kept for the exchange sheet, which takes its per-ticket price from this object.
        noAdBuyTicketPrice = unitPriceList.getNoAdBuyTicket();

        tvInviteUnitPrice.setText("每成功邀请１名好友+" + invite.getScore() + "书币");
        tvCashUnitPrice.setText("兑换比例：" + withdraw.getScore() + "书币 / 元");
        tvVipMonthUnitPrice.setText(vip30day.getScore() + "书币/月");
        tvVipYearUnitPrice.setText(vip365day.getScore() + "书币/年");
        tvCountUnitPrice.setText(noAdBuyTicketPrice.getScore() + "书币免1次广告");

        // Writes the server's balance and no-ad count into AccountManager before showing them,
        // replacing whatever it held.
        AccountManager accountManager = AccountManager.getInstance();
        accountManager.setCredit(unitPriceList.getCredit());
        accountManager.setNoAdCount(unitPriceList.getNoAdCount());

        bookCurrencyCount.setText(String.valueOf(unitPriceList.getCredit()));
        tvNotAdCount.setText("剩余" + unitPriceList.getNoAdCount() + "次");
    }

    @Override
    public void loadData() {
        // Lets the layout extend under the status bar while keeping stable insets.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        AccountManager accountManager = AccountManager.getInstance();
        // Without a logged-in user no request is made, so the rate texts are never filled and
        // noAdBuyTicketPrice stays null.
        if (accountManager.isLoggedIn()) {
            presenter.loadUnitPriceBookCurrency(accountManager.getUser().getToken());
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_book_currency_record)
    public void bookCurrencyRecord() {
        startActivity(new Intent(this, BookCurrencyRecordActivity.class));
    }

    @OnClick(R.id.tv_recharge)
    public void recharge() {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    @OnClick(R.id.tv_go_invite)
    public void goInvite() {
        // Records an event through TCAgent before opening the invite screen.
        TCAgent.onEvent(activity, "邀请好友");
        startActivity(new Intent(this, InviteActivity.class));
    }

    @OnClick(R.id.rl_cash)
    public void currencyConversionCash() {
        startActivity(new Intent(this, WithdrawalActivity.class));
    }

    @OnClick(R.id.rl_vip)
    public void currencyConversionVip() {
        startActivity(new Intent(this, VIPChargeActivity.class));
    }

    @OnClick(R.id.rl_count)
    public void currencyConversionCount() {
        AccountManager accountManager = AccountManager.getInstance();
        // Needs both a logged-in user and a loaded price list; otherwise the tap is ignored.
        if (accountManager.isLoggedIn() && noAdBuyTicketPrice != null) {
            conversionDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_currency_conversion_count, null);
            conversionDialog.setContentView(view);
            // ButterKnife must bind the holder's fields and click handlers to the inflated sheet
            // before refreshState touches the views.
            BottomViewHolder viewHolder = new BottomViewHolder(accountManager.getUser().getCredit(), noAdBuyTicketPrice);
            ButterKnife.bind(viewHolder, view);

            viewHolder.refreshState();

            conversionDialog.show();
        }
    }

    @OnClick(R.id.rl_lottery)
    public void goLottery() {
        startActivity(new Intent(activity, LuckyPanActivity.class));
    }

    @OnClick(R.id.tv_go_attendance)
    public void goAttendance() {
        startActivity(new Intent(this, AttendanceActivity.class));
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        buildComponent().injectBookCurrencyActivity(this);
    }

    /**
     * Holds the exchange sheet's views and state. credit and unitPrice set the upper limit of the
     * count, and the count itself exists only as tvCount's text.
     */
    class BottomViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_consume_book_currency)
        TextView tvConsumeBookCurrency;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_subtract)
        TextView tvSubtract;
        @BindView(R.id.tv_count_unit_price)
        TextView tvCountUnitPrice;

        int credit;
        UnitPriceBookCurrency unitPrice;

        BottomViewHolder(int credit, UnitPriceBookCurrency unitPrice) {
            this.credit = credit;
            this.unitPrice = unitPrice;
        }

        /**
         * Re-reads the credit from AccountManager, overwriting the constructor value, then uses
         * integer division to check whether one ticket is affordable. Example: credit 250 at 100
         * per ticket gives 2, so the cost shows 100. Credit 50 gives 0, so count and cost are set
         * to 0 and both buttons get 0xffcccccc, the colour addCount and subtractCount use for a
         * step that can't be taken. The score must be non-zero or the division throws
         * ArithmeticException.
         */
        public void refreshState() {
            AccountManager accountManager = AccountManager.getInstance();
            credit = accountManager.getUser().getCredit();

            if (credit / unitPrice.getScore() >= 1) {
                tvConsumeBookCurrency.setText(String.valueOf(unitPrice.getScore()));
                tvSubtract.setTextColor(0xffcccccc);
                tvAdd.setTextColor(0xff333333);
            }
            else {
                tvConsumeBookCurrency.setText(String.valueOf(0));
                tvCount.setText(String.valueOf(0));
                tvSubtract.setTextColor(0xffcccccc);
                tvAdd.setTextColor(0xffcccccc);
            }

            tvCountUnitPrice.setText(unitPrice.getScore() + "书币/次");
        }

        /**
         * Lowers the count by one, never below 1, and recomputes cost as count times price: count
         * 3 at 100 becomes 2 with cost 200. At 1 it only gives subtract the blocked colour. Any
         * step down gives add its active colour again.
         */
        @OnClick(R.id.tv_subtract)
        public void subtractCount() {
            int count = Integer.parseInt(tvCount.getText().toString());

            if (count > 1) {
                count--;

                tvCount.setText(String.valueOf(count));
                tvConsumeBookCurrency.setText(String.valueOf(count * unitPrice.getScore()));

                tvAdd.setTextColor(0xff333333);
            } else {
                tvSubtract.setTextColor(0xffcccccc);
            }
        }

        /**
         * Raises the count only while credit divided by price is larger than it. With credit 250
         * at 100 the limit is 2, so 1 becomes 2 with cost 200, and a further tap only gives add
         * the blocked colour.
         */
        @OnClick(R.id.tv_add)
        public void addCount() {
            int count = Integer.parseInt(tvCount.getText().toString());

            if (credit / unitPrice.getScore() > count) {
                count ++;

                tvCount.setText(String.valueOf(count));
                tvConsumeBookCurrency.setText(String.valueOf(count * unitPrice.getScore()));

                tvSubtract.setTextColor(0xff333333);
            } else {
                tvAdd.setTextColor(0xffcccccc);
            }
        }

        @OnClick(R.id.tv_conversion)
        public void conversion() {
            // Read once when the button is tapped; the confirmation and the request both use this
            // value.
            final int count = Integer.parseInt(tvCount.getText().toString());

            AlertDialog.Builder builder = new AlertDialog.Builder(BookCurrencyActivity.this);
            builder.setMessage("确定要兑换" + count + "次免广告吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AccountManager accountManager = AccountManager.getInstance();
                    // A count of 0, which refreshState sets when no ticket is affordable, sends
                    // nothing. Otherwise the presenter gets the token, count, unit price and
                    // current time in milliseconds, and its answer comes back through
                    // showNotAdCount.
                    if (accountManager.isLoggedIn() && count > 0) {
                        presenter.loadNotAdCount(accountManager.getUser().getToken(), count,
                                unitPrice.getScore(), System.currentTimeMillis());
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closes only the confirmation; the bottom sheet stays open.
                    dialog.cancel();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Compares the stored sign-in date with today's date formatted by
        // AttendanceActivity.dateFormat. Only an exact string match shows the completed state and
        // makes the button unclickable; an empty or different date shows the sign-in state.
        String signDate = AttendanceActivity.attendanceConfig.getAttendanceDate();
        if (!TextUtils.isEmpty(signDate)) {
            if (signDate.equals(AttendanceActivity.dateFormat.format(new Date()))) {
                tvGoAttendance.setText("已完成");
                tvGoAttendance.setTextColor(0xff999999);
                tvGoAttendance.setBackgroundResource(R.drawable.bg_attendanced);
                tvGoAttendance.setClickable(false);
            } else {
                tvGoAttendance.setText("去签到");
                tvGoAttendance.setTextColor(0xffffffff);
                tvGoAttendance.setBackgroundResource(R.drawable.bg_code_btn);
            }
        } else {
            tvGoAttendance.setText("去签到");
            tvGoAttendance.setTextColor(0xffffffff);
            tvGoAttendance.setBackgroundResource(R.drawable.bg_code_btn);
        }

        // On every resume, redraws the balance and no-ad count from the user held by
        // AccountManager, without asking the presenter.
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.isLoggedIn()) {
            AccountUser user = accountManager.getUser();
            bookCurrencyCount.setText(String.valueOf(user.getCredit()));
            tvNotAdCount.setText("剩余" + user.getNoAdCount() + "次");
        }
    }
}
