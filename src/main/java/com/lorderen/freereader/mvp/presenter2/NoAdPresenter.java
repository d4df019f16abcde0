/*
 * Fetches ad-free info and records ad-free use through the ApiClient bound under the name
 * "dwtype", running each request on the io scheduler and delivering results on the Android main
 * thread. Both calls subscribe a ResultObserver bound to this presenter whose showSuccess override
 * runs the base handling first and then passes the result to the view. Each subscription is
 * registered so detachView cancels it.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.NoAdInfo;
import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.NoAdContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.NoAdView;

import javax.inject.Inject;
import javax.inject.Named;

public class NoAdPresenter extends BasePresenter<NoAdView, Object> implements NoAdContract<NoAdView>{
    @Inject
    @Named("dwtype")
    ApiClient dataSource;
    @Inject
    public NoAdPresenter(){

    }

    public void loadNoAdInfo() {
        addDisposable(dataSource.fetchNoAdInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<NoAdInfo>(this){
                    @Override
                    public void showSuccess(NoAdInfo info) {
                        super.showSuccess(info);
                        view.showNoAdInfo(info);
                    }
                }));
    }



    /**
     * userId, bookId and noAdCount go to recordNoAdUse unchanged; no progress indicator is shown
     * before this request.
     */
    public void loadNotAdCount(String userId, long bookId, int noAdCount) {
        addDisposable(dataSource.recordNoAdUse(userId,bookId,noAdCount)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<NotAdCount>(this){
                    @Override
                    public void showSuccess(NotAdCount info) {
                        super.showSuccess(info);
                        view.showNotAdCount(info);
                    }
                }));
    }
}
