/*
 * Shows recharge options in item_money rows: the book-coin amount with a leading minus sign and
 * its unit, and the price in yuan.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.RechargeBean;

import java.util.List;

public class RechargeAdapter2 extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {


    public RechargeAdapter2(@Nullable List<RechargeBean> data) {
        super(R.layout.item_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        // Layout position 0 always gets the selected background and every other row the normal
        // one, whatever the user taps. Both branches set a background, so a recycled row never
        // keeps the previous one.
        if (helper.getLayoutPosition()==0){
            helper.setBackgroundRes(R.id.ll_container,R.drawable.recharge_bg_select);
        } else {
            helper.setBackgroundRes(R.id.ll_container,R.drawable.recharge_bg_normal);
        }

        helper.setText(R.id.tv_money, "-"+item.getBookCoin() + "书币");
        helper.setText(R.id.tv_coin, item.getMoney() + "元");
    }
}
