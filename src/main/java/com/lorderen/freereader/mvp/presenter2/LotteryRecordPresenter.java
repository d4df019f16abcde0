/*
 * Loads a device's lottery records from the dwtype ApiClient and shows them on a
 * LotteryRecordView. The request runs on the io scheduler and its results are delivered on the
 * Android main thread. ResultObserver handles the outcome, and only success is overridden.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.LotteryRecord;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.RegisterContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.LotteryRecordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class LotteryRecordPresenter extends BasePresenter<LotteryRecordView, Object> implements RegisterContract<LotteryRecordView>{
    @Inject
    @Named("dwtype")
    ApiClient apiService;
    @Inject
    public LotteryRecordPresenter(){}

    /**
     * imei and numOfSalt are forwarded unchanged to fetchLotteryRecords. No progress indicator is
     * started here.
     */
    public void loadLotteryRecords(String imei,int numOfSalt){
        addDisposable(apiService.fetchLotteryRecords(imei,numOfSalt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<LotteryRecord>(this){
                    @Override
                    public void showSuccess(LotteryRecord lotteryRecord) {
                        // super first lets ResultObserver finish its own success handling before
                        // the view shows the records.
                        super.showSuccess(lotteryRecord);
                        view.showLotteryRecord(lotteryRecord);
                    }
                }));
    }
}
