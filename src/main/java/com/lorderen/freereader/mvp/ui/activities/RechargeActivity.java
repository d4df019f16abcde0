/*
 * Coin recharge screen that picks an amount, obtains an order from the presenter, starts payment
 * through PayHelper and confirms the result. loadData sends users who are not logged in to
 * SignActivity; otherwise it asks for phone and storage permissions, registers this activity as a
 * StateListener, calls loadPayHistory and throttles the pay button. showWithDrawal stores the
 * coins-per-yuan ratio in score and builds the amount grid, whose taps set payAmount in coins. The
 * pay button sends score and payAmount to loadWithdrawals or loadOrderInfo according to payType,
 * and showOrderInfo passes the returned order to PayHelper. onMessage shows a waiting dialog and
 * asks the presenter to confirm; showPayCharge updates the credit and closes the screen.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.bean.OrderInfoBean;
import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.bean.RechargeBean;
import com.lorderen.freereader.bean.WithDrawalBean;
import com.lorderen.freereader.mvp.presenter2.PayPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.RechargeAdapter;
import com.lorderen.freereader.mvp.view.PayOrderView;
import com.lorderen.freereader.utils.PayHelper;
import com.lorderen.freereader.utils.StateListener;
import com.lorderen.freereader.utils.StateListenerManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

//充值页面
public class RechargeActivity extends TitleActivity<PayPresenter> implements PayOrderView, StateListener {

    @BindView(R.id.recharge_item) RecyclerView recharge_item;
    @BindView(R.id.btn_pay) TextView btn_pay;
    @BindView(R.id.tv_bili) TextView tv_bili;
    @BindView(R.id.cb_wx) CheckBox cb_wx;
    @BindView(R.id.cb_zfb) CheckBox cb_zfb;
    private RechargeAdapter adapter;
    private EditText countEdit;
    private View coinView,selectedView;//选中的物品的view;
    private GridLayoutManager layoutManager;
    /**
     * Coins per yuan, as shown in tv_bili; it stays 0 until showWithDrawal sets it.
     */
    private int score;//比例
    /**
     * Amount in coins, not yuan; with score 100 the 1-yuan default is 100.
     */
    private int payAmount;//付款数量
    private List<RechargeBean> rechargeList;
    private boolean isFirstSelection = true;
    Dialog loadingDialog;
    private int wxPayType = 1;
    private int zfbPayType = 2;
    /**
     * Starts as zfbPayType; onClick switches it and keeps the two checkboxes in step.
     */
    private int payType = zfbPayType;

    /**
     * 请求Phone权限
     */
    private void requestPhonePermission() {
        // Permissions are requested only when either is missing; the answer arrives in
        // onRequestPermissionsResult with code 1002.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
        }
    }
    @Override
    public void showOrderInfo(OrderInfoBean bean) {
        // The channel numbers 1 and 2 passed to PayHelper.pay equal wxPayType and zfbPayType.
        if (payType == wxPayType) {
            PayHelper.init(this);
            PayHelper.pay(1, bean.getOrder());
        } else if (payType == zfbPayType) {
            PayHelper.init(this);
            PayHelper.pay(2, bean.getOrder());
        }
    }

    @Override
    public void showPayCharge(PayChargeBean bean) {

        DialogUIUtils.showBottomToast("支付成功");
        // 设置信息
        AccountManager.getInstance().setCredit(bean.getCredit());
        // Closes the dialog opened in onMessage, so this result is expected only after onMessage
        // has run.
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void showWithDrawal(WithDrawalBean bean) {
        score = bean.getPay().getScore();
        // Makes the first tier (1 yuan) the default selection, e.g. score 100 gives payAmount 100.
        payAmount = score * 1;
        tv_bili.setText(score + "书币=1元");
        rechargeList = new ArrayList<>();

        rechargeList.add(new RechargeBean(1, score * 1));
        rechargeList.add(new RechargeBean(3, score * 3));
        rechargeList.add(new RechargeBean(6, score * 6));
        rechargeList.add(new RechargeBean(10, score * 10));
        rechargeList.add(new RechargeBean(20, score * 20));
        // A money value of 1111 marks the custom-amount item; its coin value is a fixed 300, not
        // derived from score.
        rechargeList.add(new RechargeBean(1111, 300));//金额为1111是代表自定义
        adapter = new RechargeAdapter(rechargeList);
        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Returns 3 spans (a full row) only for the position equal to the list size; every
                // data item takes 1 of 3 columns, so the six items fill two rows.
                return position == rechargeList.size() && rechargeList.size() != 0 ? 3 : 1;
            }
        });
        recharge_item.setLayoutManager(layoutManager);
        recharge_item.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item 0 counts as the initial selection, so the first tap on another item clears
                // item 0's highlight; tapping item 0 first leaves it as selected.
                if (isFirstSelection && position != 0) {
                    selectedView = layoutManager.findViewByPosition(0);
                    isFirstSelection = false;
                }

                if (selectedView != null) {
                    ((View) (selectedView.findViewById(R.id.ll_container))).setBackgroundResource(R.drawable.recharge_bg_normal);
                }
                selectedView = view;
                ((View) (view.findViewById(R.id.ll_container))).setBackgroundResource(R.drawable.recharge_bg_select);
                RechargeBean rechargeBean = (RechargeBean) adapter.getItem(position);
                if (rechargeBean.getMoney() == 1111) {//点中最后一个自定义
                    // The custom item's views are looked up once and cached, so the TextWatcher
                    // below is attached only once.
                    if (coinView == null) {
                        coinView = view.findViewById(R.id.tv_coin);
                    }
                    coinView.setVisibility(View.GONE);

                    if (countEdit == null) {
                        countEdit = ((EditText) view.findViewById(R.id.et_count));
                        // Allows digits only, so the text never holds a sign or decimal point.
                        countEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                        countEdit.addTextChangedListener(new TextWatcher() {
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            public void onTextChanged(CharSequence s, int start, int before, int count) {


                            }

                            public void afterTextChanged(Editable editable) {
                                if (!TextUtils.isEmpty(editable.toString())) {
                                    float count = Float.parseFloat(editable.toString());
                                    // Below 100 coins only a toast appears; payAmount keeps its
                                    // previous value.
                                    if (count < 100) {
                                        DialogUIUtils.showBottomToast("最少不少于100");
                                    } else {
                                        try {
                                            // The amount parses as a float first, so a number too
                                            // large for an int reaches parseInt and returns here,
                                            // leaving payAmount unchanged.
                                            payAmount = Integer.parseInt(editable.toString());
                                        } catch (NumberFormatException e) {
                                            return;
                                        }
                                        // Price is coins divided by score, e.g. 250 coins at score
                                        // 100 shows "确认支付2.5元".
                                        btn_pay.setText("确认支付" + count / score + "元");
                                    }

                                } else {
                                    // Clearing the field falls back to the 1-yuan amount.
                                    payAmount = score * 1;
                                    btn_pay.setText("确认支付1元");
                                }

                            }
                        });
                    } else {
                        // Re-selecting the custom item sets the amount and shows the price for
                        // text already entered.
                        String countStr = countEdit.getText().toString();
                        if (!TextUtils.isEmpty(countStr)) {
                            float count = Float.parseFloat(countEdit.getText().toString());
                            // Text under 100 leaves whatever payAmount the previous selection set.
                            if (count >= 100) {
                                try {
                                    payAmount = Integer.parseInt(countStr);
                                    btn_pay.setText("确认支付" + count / score + "元");
                                } catch (NumberFormatException e) {
                                }
                            }
                        }
                    }
                    countEdit.setVisibility(View.VISIBLE);
                    countEdit.setFocusableInTouchMode(true);
                    countEdit.requestFocus();

                } else {//充值1,3,6,10,20元时
                    if (countEdit != null) {
                        countEdit.setVisibility(View.GONE);
                    }
                    if (coinView != null) {
                        coinView.setVisibility(View.VISIBLE);
                    }
                    // E.g. the 6-yuan tier at score 100 sets payAmount to 600 coins.
                    payAmount = rechargeBean.getMoney() * score;
                    btn_pay.setText("确认支付" + rechargeBean.getMoney() + "元");
                }
            }
        });


    }

    @Override
    public void onMessage(String msg) {
        // Stored in the field so showPayCharge can dismiss it.
        loadingDialog = DialogUIUtils.showMessageDialog(activity, "后台确认中。。。", true, true, true, true).show();
        if (payType == wxPayType) {
            // The confirmation call depends on the channel: loadPayResult for wxPayType,
            // loadPayCharge for zfbPayType, both given the received message.
            presenter.loadPayResult(msg);
        } else if (payType == zfbPayType) {
            presenter.loadPayCharge(msg);
        }
    }

    @Override
    public void loadData() {
        // 是否登陆
        if (AccountManager.getInstance().isLoggedIn()) {
            requestPhonePermission();
            StateListenerManager.getInstance(this).addListener(this);
            presenter.loadPayHistory();
            // throttleFirst passes the first tap and ignores further taps for 3 seconds, which
            // limits duplicate order requests.
            com.jakewharton.rxbinding2.view.RxView.clicks(btn_pay)
                    .throttleFirst(3L, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Blocks payment until showWithDrawal has supplied the ratio, since
                            // score stays 0 before then.
                            if (score == 0) {
                                DialogUIUtils.showBottomToast("获取比例出错，请稍后再试");
                            } else {
                                if (payType == wxPayType) {
                                    presenter.loadWithdrawals(score, payAmount);
                                } else if (payType == zfbPayType) {
                                    presenter.loadOrderInfo(score, payAmount);
                                }

                            }
                        }
                    });
        } else {
            // Users who are not logged in go to sign-in and this screen closes without loading
            // anything.
            startActivity(new Intent(activity, SignActivity.class));
            finish();
        }


    }

    @Override
    protected void injectComponent() {

        buildComponent().injectRechargeActivity(this);
    }


    @Override
    public void onReset() {
        DialogUIUtils.showBottomToast("支付失败");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public String getBarTitleText() {
        return "书币充值";
    }

    @Override
    public void onRefresh() {
        DialogUIUtils.showBottomToast("支付取消");
    }

    @OnClick({R.id.rl_wx, R.id.rl_zfb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                cb_wx.setChecked(true);
                cb_zfb.setChecked(false);
                payType = wxPayType;
                break;
            case R.id.rl_zfb:
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
                payType = zfbPayType;
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addListener in loadData so the manager no longer holds this activity.
        StateListenerManager.getInstance(this).removeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1002: // 支付宝 SDK 所需权限
                // An empty result array counts as a refusal.
                if (grantResults.length == 0) { // 授权失败
                    DialogUIUtils.showBottomToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
                } else { // 判断是否存在授权项目
                    // 检测权限
                    boolean flag = true;
                    // Any single denied permission triggers the warning, and the loop stops at the
                    // first one.
                    for (int grantResult : grantResults) {
                        if (grantResult == PackageManager.PERMISSION_DENIED) {
                            DialogUIUtils.showBottomToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        DialogUIUtils.showBottomToast("支付宝 SDK 所需的权限已经正常获取");
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
