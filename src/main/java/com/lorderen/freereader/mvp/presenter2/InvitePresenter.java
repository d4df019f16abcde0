/*
 * Fetches invite information with the ApiClient bound under the name dwtype and shows it on an
 * InviteView. The request runs on the io scheduler and its results are delivered on the Android
 * main thread. A ResultObserver built with this presenter handles the outcome, and only the
 * success case is overridden here.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.InviteInfo;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.LoginContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.InviteView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class InvitePresenter extends BasePresenter<InviteView, InviteInfo> implements LoginContract<InviteView>{
    /**
     * The dwtype qualifier chooses which ApiClient binding is injected into this field.
     */
    @Inject
    @Named("dwtype")
    ApiClient apiService;
    @Inject
    public InvitePresenter() {
    }

    /**
     * Unlike the interactor-based presenters, this method makes no showProgress call before the
     * request.
     */
    public void loadInviteInfo(String type) {
        addDisposable(apiService.fetchInviteInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<InviteInfo>(this){
                    @Override
                    public void showSuccess(InviteInfo inviteInfo) {
                        // super runs first, so ResultObserver's own success handling happens
                        // before the view shows the data.
                        super.showSuccess(inviteInfo);
                        view.showInviteInfo(inviteInfo);
                    }
                }));
    }
}
