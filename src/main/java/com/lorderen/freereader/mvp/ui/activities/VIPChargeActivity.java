/*
 * VIP purchase screen: loadData sends guests to sign-in and stops; for signed-in users it shows
 * the current VIP state, wires the buy button and requests the offers. showVipCharge then builds a
 * three-column grid and tracks the selected offer by position and view, and showPayCharge writes
 * the returned credit, type and end date into AccountManager before redrawing the state. Both
 * callbacks depend on loadData having found the views first.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.bean.PayChargeBean;
import com.lorderen.freereader.bean.VIPChargeBean;
import com.lorderen.freereader.bean.VIPChargeBeans;
import com.lorderen.freereader.mvp.presenter2.ChargePresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.VipChargeAdapter;
import com.lorderen.freereader.mvp.view.PayChargeView;

import java.util.List;

/**
 * VIP purchase with book coins: the offers (coins per number of days) come from the server, the
 * first one is selected, and the buy button buys the selected one. Guests are sent to sign in, as
 * the requests need the user's token.
 */
public class VIPChargeActivity extends TitleActivity<ChargePresenter> implements PayChargeView {
    private RecyclerView rvVip;
    private TextView tvVipState;
    private GridLayoutManager layoutManager;
    private VipChargeAdapter adapter;
    private List<VIPChargeBean> vips;
    /**
     * Index into vips of the offer the buy button sends; it starts at 0, so buying without a tap
     * buys the first offer.
     */
    private int selectedPosition = 0;
    /**
     * View currently drawn as selected, so the next pick can reset its background; it stays null
     * until the first tap.
     */
    private View selectedView;
    /**
     * True until the first tap on a position other than 0; after that selectedView always tracks
     * the highlighted item.
     */
    private boolean isFirstSelection = true;

    @Override
    public void loadData() {
        // Finishing right after startActivity leaves only the sign-in screen; returning from it
        // does not reopen this one.
        if (!AccountManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(activity, SignActivity.class));
            finish();
            return;
        }
        rvVip = (RecyclerView) findViewById(R.id.rv_vip);
        tvVipState = (TextView) findViewById(R.id.tv_vip_state);
        showVipState();
        findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to buy until the offers have arrived.
                if (vips == null || vips.isEmpty()) {
                    return;
                }
                // Sends the code of the offer at selectedPosition; for example, tapping the third
                // of three offers makes it send item 2's code.
                presenter.loadCharges(vips.get(selectedPosition).getVipCode());
            }
        });
        // The offers reach showVipCharge; until then vips is null and the buy button does nothing.
        presenter.loadDefaultCharges();
    }

    private void showVipState() {
        AccountUser user = AccountManager.getInstance().getUser();
        // Type "V" means VIP and shows the end date; any other value, including null, shows the
        // not-VIP text.
        if ("V".equals(user.getType())) {
            tvVipState.setText("VIP有效期至：" + user.getVipEnd());
        } else {
            tvVipState.setText("您还不是VIP，开通后阅读免广告");
        }
    }

    @Override
    public void showVipCharge(VIPChargeBeans vipChargeBeans) {
        // vips and the adapter share this list, so positions from clicks index the same offers the
        // buy button reads.
        vips = vipChargeBeans.getList();
        adapter = new VipChargeAdapter(vips);
        // A fresh layout manager each time means findViewByPosition always looks in the grid
        // currently shown.
        layoutManager = new GridLayoutManager(this, 3);
        rvVip.setLayoutManager(layoutManager);
        rvVip.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item 0 starts out highlighted by the adapter, so its view is cleared on the first
                // pick of another item.
                if (isFirstSelection && position != 0) {
                    // Example: with offers 0, 1 and 2, a first tap on 2 takes view 0 here, clears
                    // it, then highlights view 2 and sets position 2; a first tap on 0 leaves this
                    // flag set, so a later tap on 1 still clears view 0.
                    selectedView = layoutManager.findViewByPosition(0);
                    isFirstSelection = false;
                }
                // Null on the first tap of item 0, so nothing is cleared and that item is simply
                // highlighted again.
                if (selectedView != null) {
                    selectedView.findViewById(R.id.ll_container).setBackgroundResource(R.drawable.recharge_bg_normal);
                }
                selectedView = view;
                view.findViewById(R.id.ll_container).setBackgroundResource(R.drawable.recharge_bg_select);
                selectedPosition = position;
            }
        });
    }

    @Override
    public void showPayCharge(PayChargeBean bean) {
        DialogUIUtils.showBottomToast("开通成功");
        AccountManager accountManager = AccountManager.getInstance();
        // The account takes its credit, type and VIP end from the purchase reply, so showVipState
        // below reads the new values.
        accountManager.setCredit(bean.getCredit());
        accountManager.setType(bean.getUserType());
        accountManager.setVipEnd(bean.getVipEnd());
        // Only the state text is redrawn; the offer grid and selection stay as they were.
        showVipState();
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectVIPChargeActivity(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vip_charge;
    }

    @Override
    public String getBarTitleText() {
        return "我的VIP";
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
