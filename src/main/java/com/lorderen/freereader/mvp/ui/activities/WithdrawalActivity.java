/*
 * This is the first withdrawal screen. loadData asks the presenter for withdrawal settings.
 * showWithDrawal then uses the returned coins-per-unit score to show the rate and the balance, and
 * builds a three-column grid of 5, 10 and 30 options. Tapping an option highlights it and records
 * its cash and coin cost in money and bookCoin. The pay button checks the balance against bookCoin
 * and, if it is enough, starts WithDrawal2Activity with both values and finishes.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.bean.RechargeBean;
import com.lorderen.freereader.bean.WithDrawalBean;
import com.lorderen.freereader.mvp.presenter2.WithdrawalPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.RechargeAdapter2;
import com.lorderen.freereader.mvp.view.WithDrawalView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalActivity extends TitleActivity<WithdrawalPresenter> implements WithDrawalView {

    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;
    @BindView(R.id.tv_bili)
    TextView tv_bili;
    @BindView(R.id.recharge_item)
    RecyclerView recharge_item;

    private RechargeAdapter2 rechargeAdapter;
    private List<RechargeBean> rechargeList;
    /**
     * The highlighted item view; null until the first tap.
     */
    private View selectedView;
    private GridLayoutManager layoutManager;

    /**
     * Stays true until the first tap on a position other than 0.
     */
    private boolean firstSelection = true;
    /**
     * Starts at 5 to match the first option, so bookCoin can be computed before any tap.
     */
    private int money = 5;
    /**
     * Stays 0 until showWithDrawal runs, and onClick refuses a zero cost.
     */
    private int bookCoin;
    private int score;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void loadData() {
        presenter.loadWithdrawal();
    }

    @Override
    protected void injectComponent() {
        this.buildComponent().injectWithdrawalActivity(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public String getBarTitleText() {
        return "书币兑换现金";
    }

    @Override
    public void showWithDrawal(WithDrawalBean list) {

        score = list.getWithdrawal().getScore();
        tv_bili.setText("  兑换比例: 1元 = " + score + "书币");
        // Presets the cost of the first option. With score 100, bookCoin = 5 * 100 = 500.
        bookCoin = money * score;
        rechargeList = new ArrayList<RechargeBean>();
        // Each option pairs a cash amount with its coin cost at the same rate. With score 100
        // these are 500, 1000 and 3000 coins.
        rechargeList.add(new RechargeBean(5, 5 * score));
        rechargeList.add(new RechargeBean(10, 10 * score));
        rechargeList.add(new RechargeBean(30, 30 * score));

        rechargeAdapter = new RechargeAdapter2(rechargeList);
        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // A position equal to the list size, one past the data items, spans all three
                // columns; each data item takes one column.
                return i == rechargeList.size() && rechargeList.size() != 0 ? 3 : 1;
                //返回该位置占用的栏数，最多三栏
            }
        });
        recharge_item.setLayoutManager(layoutManager);
        recharge_item.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //第一次点击其他位置时，取第一个位置的视图作为上一个选中项
                if (firstSelection && i != 0) {
                    // findViewByPosition returns null if item 0 has no view laid out, and then no
                    // earlier background is reset.
                    selectedView = layoutManager.findViewByPosition(0);
                    firstSelection = false;
                }
                //上一个选中的还原为原背景
                if (selectedView != null) {
                    selectedView.findViewById(R.id.ll_container).setBackgroundResource(R.drawable.recharge_bg_normal);
                }
                //更新标签
                selectedView = view;
                //再更新选中
                view.findViewById(R.id.ll_container).setBackgroundResource(R.drawable.recharge_bg_select);
                RechargeBean rechargeBean = (RechargeBean) baseQuickAdapter.getItem(i);
                // These two values are what the pay button checks and forwards.
                money = rechargeBean.getMoney();
                bookCoin = rechargeBean.getBookCoin();
            }
        });

        // The balance shown here comes from AccountManager, not from the withdrawal settings.
        int credit = AccountManager.getInstance().getUser().getCredit();
        tv_yue.setText("书币余额: " + credit);
        // Float division gives the approximate cash. For example, 1234 coins at score 100 shows
        // 12.34.
        float cash = (float) credit / score;
        tv_duihuan.setText("可兑换现金≈" + cash + "元");
    }

    @OnClick({R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Requires a non-zero cost that the current credit covers. For example, credit 800
                // with bookCoin 1000 shows the toast, while credit 1200 passes.
                if(AccountManager.getInstance().getUser().getCredit()>=bookCoin&&bookCoin!=0){
                    Intent intent = new Intent(this,WithDrawal2Activity.class);
                    intent.putExtra("money",money);
                    intent.putExtra("coin",bookCoin);
                    startActivity(intent);
                    // Because this screen finishes, going back from the next screen does not
                    // return here.
                    finish();
                }else{
                    DialogUIUtils.showBottomToast("书币不足以提现");
                }
                break;
        }
    }
}
