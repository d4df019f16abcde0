/*
 * Queries an order's status through the "dwtype" ApiClient and, when the request succeeds, hides
 * the LoadingCompleteView's loading indicator. The returned payload is not shown anywhere.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.LoadingCompleteView;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitPresenter extends BasePresenter<LoadingCompleteView,Object> {


    @Inject
    @Named("dwtype")
    ApiClient repository;
    @Inject
    public SubmitPresenter(){
    }


    /**
     * The order id is passed through unchanged. The base observer handles the response first, and
     * failure handling is left entirely to it, since only showSuccess is overridden.
     */
    public void submitRequest(String orderId) {
        addDisposable(
                this.repository.fetchOrderStatus(orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResultObserver<Object>(this){
                            @Override
                            public void showSuccess(Object userInfo) {
                                super.showSuccess(userInfo);
                                view.hideLoading();
                            }
                        })
        );
    }
}
