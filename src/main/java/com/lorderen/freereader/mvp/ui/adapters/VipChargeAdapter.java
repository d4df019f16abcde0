/*
 * Shows VIP purchase options in the same item_money layout as the recharge list: the book-coin
 * price and the membership length in days.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.VIPChargeBean;

import java.util.List;

public class VipChargeAdapter extends BaseQuickAdapter<VIPChargeBean, BaseViewHolder> {


    public VipChargeAdapter(@Nullable List<VIPChargeBean> data) {
        super(R.layout.item_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPChargeBean item) {
        // Only layout position 0 gets the recharge_bg_select call; other positions get recharge_bg_normal.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.ll_container, R.drawable.recharge_bg_select);
        } else {
            helper.setBackgroundRes(R.id.ll_container, R.drawable.recharge_bg_normal);
        }
        // Unlike the recharge list, the coin amount has no minus sign, and tv_coin holds a day
        // count instead of a price.
        helper.setText(R.id.tv_money, item.getBookCoin() + "书币");
        helper.setText(R.id.tv_coin, item.getDay() + "天");
    }
}
