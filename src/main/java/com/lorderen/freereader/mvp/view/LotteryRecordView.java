/*
 * Declares one callback that passes a LotteryRecord result to the implementing view.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.LotteryRecord;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface LotteryRecordView extends BaseView {

    void showLotteryRecord(LotteryRecord lotteryRecord);

}
