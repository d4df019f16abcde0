/*
 * Runs two lottery requests for a LotteryView against the dwtype ApiClient. One starts a draw and
 * the other fetches lottery information, and both are keyed by an imei string. Each request is
 * subscribed on the io scheduler, observed on the Android main thread and handled by a
 * ResultObserver tied to this presenter. Each disposable is registered through addDisposable.
 */
package com.lorderen.freereader.mvp.presenter2;

import android.content.Context;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.LotteryGo;
import com.lorderen.freereader.bean.LotteryInfo;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.ProfileContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.LotteryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class LotteryPresenter extends BasePresenter<LotteryView, Object> implements ProfileContract<LotteryView> {
    @Inject
    @Named("dwtype")
    ApiClient apiService;
    @Inject
    Context context;
    @Inject
    public LotteryPresenter(){}

    /**
     * numOfSalt and targetMillisOfReceive are passed to startLottery unchanged; no range is
     * checked here.
     */
    public void loadLotteryResult(String imei,int numOfSalt,long targetMillisOfReceive){
        addDisposable(apiService.startLottery(imei,numOfSalt,targetMillisOfReceive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<LotteryGo>(this){
                    @Override
                    public void showSuccess(LotteryGo lotteryGo) {
                        super.showSuccess(lotteryGo);
                        view.showLotteryGo(lotteryGo);
                    }

                    @Override
                    public void showError(String message) {
                        // ResultObserver handles an error message first, and then the loading
                        // indicator is hidden.
                        super.showError(message);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream failure first goes through ResultObserver.onError and then
                        // resets the view. This is a different view reaction from the showError
                        // path above.
                        super.onError(e);
                        view.onReset();
                    }
                }));
    }

    public void loadLotteryInfo(String imei){
        addDisposable(apiService.fetchLotteryInfo(imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<LotteryInfo>(this){
                    @Override
                    public void showSuccess(LotteryInfo lotteryInfo) {
                        // Only success is customised for the info request; errors use
                        // ResultObserver's own handling.
                        super.showSuccess(lotteryInfo);
                        view.showLotteryInfo(lotteryInfo);
                    }
                }));
    }
}
