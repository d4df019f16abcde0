/*
 * Requests two kinds of pricing data through the injected ApiClient and hands them to a
 * UnitPriceView: a NotAdCount from buyNotAd and a UnitPriceBookCurrencyList from
 * fetchCurrencyPrices. Both methods share one pattern. The request is subscribed on the io
 * scheduler and observed on the main thread. A ResultObserver bound to this presenter handles the
 * outcome, and the subscriber is registered through addDisposable. The data type parameter is
 * Object, which fits two results of unrelated types.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.bean.UnitPriceBookCurrencyList;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.UnitPriceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class BookPricePresenter extends BasePresenter<UnitPriceView, Object> {

    @Inject
    @Named("dwtype")
    ApiClient dataService;

    @Inject
    public BookPricePresenter() {
    }

    public void loadNotAdCount(String token, int length, int count, long time) {
        // All four arguments go to buyNotAd unchanged. The work runs on the io scheduler and
        // results are delivered on the main thread for the view.
        addDisposable(dataService.buyNotAd(token, length, count, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<NotAdCount>(this) {
                    @Override
                    public void showSuccess(NotAdCount t) {
                        // The base showSuccess handles the result first, and only then is the
                        // count shown.
                        super.showSuccess(t);
                        view.showNotAdCount(t);
                    }
                }));
    }

    /**
     * type is passed to fetchCurrencyPrices unchanged, and the whole list goes to
     * showUnitPriceList on success after the base showSuccess.
     */
    public void loadUnitPriceBookCurrency(String type) {
        addDisposable(dataService.fetchCurrencyPrices(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<UnitPriceBookCurrencyList>(this) {
                    @Override
                    public void showSuccess(UnitPriceBookCurrencyList t) {
                        super.showSuccess(t);
                        view.showUnitPriceList(t);
                    }

                }));
    }
}
