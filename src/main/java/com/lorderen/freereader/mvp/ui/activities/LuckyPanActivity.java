/*
 * Runs a lottery panel: loadData fetches the draw cost, prizes and recent winners. A start tap
 * asks the presenter for a result while the panel spins, if the network is up, the panel is idle,
 * the info has loaded and the user's credit covers the cost. The returned draw updates the stored
 * credit at once and, 5 seconds later, tells the panel which code to stop on. The panel's callback
 * then refreshes the balance and shows a win, no-win or network-error dialog. hideLoading and
 * onReset abort the spin, and hideLoading also reloads the info.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.dialog.dialog.listener.DialogListener;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.bean.LotteryGo;
import com.lorderen.freereader.bean.LotteryInfo;
import com.lorderen.freereader.mvp.presenter2.LotteryPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.LuckyAdapter;
import com.lorderen.freereader.mvp.view.LotteryView;
import com.lorderen.freereader.utils.DeviceUtils;
import com.lorderen.freereader.widget.LuckyMonkeyPanelView;
import com.tendcloud.tenddata.TCAgent;

public class LuckyPanActivity extends TitleActivity<LotteryPresenter> implements
        LotteryView {

    @BindView (R.id.lucky_panel)
    LuckyMonkeyPanelView panelView;

    @BindView (R.id.tv_coin)
    TextView mTvCoin;

    @BindView (R.id.tv_count)
    TextView mTvCount;

    @BindView (R.id.tv_xiaohao)
    TextView mTvXiaohao;

    @BindView (R.id.ll_start)
    LinearLayout mStart;

    @BindView(R.id.tv_record)
    TextView mTvRecord;

    @BindView(R.id.rv_item)
    RecyclerView recyclerView;

    LuckyAdapter luckyAdapter;

    AccountManager accountManager;
    private LotteryInfo lotteryInfo;
    private LotteryGo lotteryGo;

    /**
     * Hands the hit code to the panel 5 seconds after the result arrives. The Runnable reads the
     * lotteryGo field when it fires, which is why showLotteryGo can assign the field after
     * scheduling.
     */
    private void delayShowHitResult () {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run () {
                panelView.setTargetCode(lotteryGo.getHitCode());
            }
        }, 5000L);
    }

    @OnClick ({R.id.ll_start, R.id.tv_record})
    public void OnClick (View view) {
        // Both buttons are blocked without a network, including opening the record screen.
        if (DeviceUtils.isNetworkAvailable(activity)) {
            switch (view.getId()) {
                case R.id.ll_start:
                    // Taps while spinning, or before showLotteryInfo has stored the cost, do
                    // nothing.
                    if (!panelView.isRolling() && lotteryInfo != null) {
                        if (accountManager.getUser().getCredit() >= lotteryInfo.getCost()) {
                            TCAgent.onEvent(activity, "抽奖");
                            presenter.loadLotteryResult(accountManager.getUser().getToken(),
                                    lotteryInfo.getCost(), System.currentTimeMillis());
                            panelView.startRolling();
                        } else {
                            DialogUIUtils.showCenterToast("书币不够了");
                        }
                    }
                    break;
                case R.id.tv_record:
                    startActivity(new Intent(activity,MyRewardActivity.class));
                    break;
            }
        } else {
            DialogUIUtils.showCenterToast("请先连接网络！");
        }

    }

    @Override
    public String getBarTitleText () {

        return "抽奖";
    }

    @Override
    protected int getContentLayoutId () {

        return R.layout.activity_lucky_pan;
    }


    @Override
    public void hideLoading () {
        // Stops the spin and refetches the info, so showLotteryInfo redraws the cost, balance and
        // draw count.
        panelView.requestAbort();
        presenter.loadLotteryInfo(accountManager.getUser().getToken());
    }

    @Override
    public void showLotteryGo (LotteryGo lotteryGo) {
        if (lotteryGo != null) {
            // Stores the new credit right away, but the on-screen balance changes only when the
            // panel reports its result.
            accountManager.setCredit(lotteryGo.getCredit());
            delayShowHitResult();
            this.lotteryGo = lotteryGo;
        }
    }

    @Override
    public void showLotteryInfo (LotteryInfo lotteryInfo) {
        if (lotteryInfo != null) {
            this.lotteryInfo = lotteryInfo;
            mTvXiaohao.setText("消耗" + this.lotteryInfo.getCost() + "书币");
            int coin = accountManager.getUser().getCredit();
            mTvCoin.setText(coin + "");
            // Integer division counts whole draws only: 350 credit at a cost of 100 shows 3.
            int count = coin / this.lotteryInfo.getCost();
            mTvCount.setText(count + "");
            panelView.setImages(activity, lotteryInfo.getPrizes());

            // A new adapter and layout manager are built on every call, replacing the list after
            // each reload.
            luckyAdapter = new LuckyAdapter(activity, lotteryInfo.getLucky());
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(luckyAdapter);
        }
    }

    @Override
    protected void injectComponent () {
        buildComponent().injectLuckyPanActivity(this);
    }

    @Override
    public void loadData () {
        // Must be set before anything reads it: OnClick, hideLoading, showLotteryInfo and the
        // callback all use accountManager.
        accountManager = AccountManager.getInstance();
        presenter.loadLotteryInfo(accountManager.getUser().getToken());
        panelView.setCallback(new LuckyMonkeyPanelView.ResultCallback() {

            @Override
            public void onResult (int code, String prize) {
                // Shows the balance from the last draw. For example, 250 left at a cost of 100
                // shows 2 draws. A first draw that failed has no result yet.
                if (lotteryGo != null) {
                    mTvCoin.setText(lotteryGo.getCredit() + "");
                    int count = lotteryGo.getCredit() / lotteryInfo.getCost();
                    mTvCount.setText(count + "");
                }
                String title = "";
                // code 0 means the draw finished normally
                if (code == 0) {
                    title = "恭喜您中奖啦！";
                    // Any prize text containing VIP also marks the account type as V. A text
                    // containing 差一点 passes the first check but has its title replaced with the
                    // not-won message.
                    if (prize.contains("VIP")) {
                        accountManager.setType("V");
                    }
                    if (prize.contains("差一点")) {
                        title = "很遗憾未中奖";
                    }
                } else {
                    title = "网络出错啦，重新试一试！";
                }
                DialogUIUtils.showDialog(activity, title, prize, new DialogListener() {

                    @Override
                    public void onPositive () {

                    }

                    @Override
                    public void onNegative () {

                    }
                }).show();
            }
        });
    }

    @Override
    public void showProgress () {

    }

    @Override
    public void hideProgress () {

    }

    @Override
    public void onPause () {
        super.onPause();
        // Page start and end are reported to TCAgent under the same name, so the two events can be
        // paired.
        TCAgent.onPageEnd(activity, "抽奖");
    }

    @Override
    public void onResume () {
        super.onResume();
        TCAgent.onPageStart(activity, "抽奖");
    }

    @Override
    public void onReset () {
        panelView.requestAbort();
    }
}
