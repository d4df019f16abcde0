package com.lorderen.freereader.mvp.ui.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.RechargeBean;

import java.util.List;

/**
 * Recharge amount options.
 */
public class RechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    public RechargeAdapter(@Nullable List<RechargeBean> data) {
        super(R.layout.item_money, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RechargeBean item) {
        // Only the row at layout position 0 gets the selected background when it is bound. Every
        // other row gets the normal one, so a reused row drops the selected background.
        if (viewHolder.getLayoutPosition() == 0){
            viewHolder.setBackgroundRes(R.id.ll_container,R.drawable.recharge_bg_select);
        } else {
            viewHolder.setBackgroundRes(R.id.ll_container,R.drawable.recharge_bg_normal);
        }
        // 1111 marks the custom-amount entry
        if (item.getMoney() == 1111) {
            // The custom entry shows no amount and only the custom coin label.
            viewHolder.setVisible(R.id.tv_money, false);
            viewHolder.setText(R.id.tv_coin, "自定义书币");
        } else {
            // Amounts show in yuan, with the coin count beside them.
            viewHolder.setVisible(R.id.tv_money, true);
            viewHolder.setText(R.id.tv_money, item.getMoney() + "元");
            viewHolder.setText(R.id.tv_coin, item.getBookCoin() + "书币");
        }
    }

}
