/*
 * Sends login, invite registration and SMS code requests for a UserView through the injected
 * ApiClient. Each request runs on the IO scheduler, delivers on the Android main thread, and has
 * its subscription passed to addDisposable. On success, a ResultObserver bound to this presenter
 * calls one view method.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.UserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class LoginPresenter extends BasePresenter<UserView, Object> {

    @Inject
    @Named("dwtype")
    ApiClient userRepository;

    @Inject
    public LoginPresenter() {
    }

    public void loginAccount(String mobile,String password){
        addDisposable(userRepository
                .loginAccount(mobile,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<AccountUser>(this){
                    @Override
                    public void showSuccess(AccountUser accountUser) {
                        super.showSuccess(accountUser);
                        view.showAccountUser(accountUser);
                    }
                }));
    }


    /**
     * The four strings are passed to registerWithInvite in this order. On success the view's
     * loading indicator is hidden, and the response body is not used.
     */
    public void registerAccount(String mobile,String inviteCode,String password,String confirm){
        addDisposable(userRepository
                .registerWithInvite(mobile,inviteCode,password,confirm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Object>(this){
                    @Override
                    public void showSuccess(Object o) {
                        super.showSuccess(o);
                        view.hideLoading();
                    }
                }));
    }

    public void logoutAccount(String mobile){
        addDisposable(userRepository
                .sendSmsCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Object>(this){
                    @Override
                    public void showSuccess(Object o) {
                        // Unlike the other handlers, this one routes success through the
                        // presenter's own onData instead of the observer's base showSuccess. The
                        // view is then told to reset.
                        LoginPresenter.this.onData(o);
                        view.onReset();
                    }
                }));
    }

}
