/*
 * Prize-cell contract covering the highlight toggle, prize binding, and access to the bound
 * prize's code and title.
 */
package com.lorderen.freereader.widget;

import android.content.Context;

import com.lorderen.freereader.bean.LotteryPrize;

public interface PrizeItem {

    void setFocus(boolean focus);

    void setImage(Context context, LotteryPrize prize);

    String getCode();

    String getTitle();
}
