/*
 * Sends two account requests through dwSource: asking for a password-change code and changing the
 * password. Each subscribes on io, observes on the main thread and uses a ResultObserver built
 * with the same callback. Only showSuccess is overridden here, and it reports a fixed label string
 * instead of the server reply.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class PasswordInteractor {

    /**
     * The only client here; it is set by PasswordInteractorMembersInjector after construction.
     */
    @Inject
    @Named("dwtype")
    ApiClient dwSource;

    @Inject
    public PasswordInteractor() {

    }

    //发送修改密码验证码
    public Disposable sendChangePasswordCode(final String account, final Callback callback) {
        // Only the account is sent; the returned Disposable is the caller's handle to cancel
        // delivery.
        return dwSource
                .fetchNotice(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Object>(callback) {
                    @Override
                    public void showSuccess(Object o) {
                        // The reply object is ignored; the fixed label tells the callback which
                        // request succeeded.
                        callback.onData("修改密码验证码");
                    }
                });
    }

    //修改密码
    public Disposable changePassword(final String account, final String password, final String vc, final Callback callback) {
        // Arguments go to registerAccount in the order account, vc, password, which differs from
        // this method's parameter order.
        return dwSource
                .registerAccount(account, vc, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Object>(callback) {
                    @Override
                    public void showSuccess(Object o) {
                        callback.onData("修改密码");
                    }
                });
    }
}
