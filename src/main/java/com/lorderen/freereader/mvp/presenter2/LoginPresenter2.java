/*
 * Logs an account in through the "dwtype" ApiClient and, on success, passes the returned
 * AccountUser to the AccountUserView. The request runs on the io scheduler, the result is observed
 * on the main thread, and the base presenter keeps the subscription through addDisposable.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.AccountUserView;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter2 extends BasePresenter<AccountUserView,Object> {

    @Inject
    @Named("dwtype")
    ApiClient repository;
    @Inject
    public LoginPresenter2(){
    }


    /**
     * The credentials go to the client unchanged. The base observer's success handling runs before
     * the view receives the user; failures are left entirely to the base observer.
     */
    public void login(String accountId, String accountKey) {
        addDisposable(
                this.repository.loginAccount(accountId,accountKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResultObserver<AccountUser>(this){
                            @Override
                            public void showSuccess(AccountUser userInfo) {
                                super.showSuccess(userInfo);
                                view.showAccountUser(userInfo);
                            }
                        })
        );
    }
}
