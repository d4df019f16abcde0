/*
 * Takes a LotteryInfo and a LotteryGo result through separate callbacks, and adds the no-argument
 * onReset and hideLoading.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.LotteryGo;
import com.lorderen.freereader.bean.LotteryInfo;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface LotteryView extends BaseView {

    void showLotteryInfo(LotteryInfo lotteryInfo);

    void showLotteryGo(LotteryGo lotteryGo);

    void onReset();

    void hideLoading();
}
