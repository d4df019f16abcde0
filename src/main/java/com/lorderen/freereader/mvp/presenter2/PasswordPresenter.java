/*
 * Sends a verification code and submits password changes through PasswordInteractor, then reacts
 * to the string result returned to onData.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.PasswordInteractor;
import com.lorderen.freereader.mvp.presenter.PasswordContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.LoadingView;

import javax.inject.Inject;

public class PasswordPresenter extends BasePresenter<LoadingView,Object> implements PasswordContract<LoadingView> {
    @Inject
    PasswordInteractor passwordInteractor;
    @Inject
    public PasswordPresenter(){

    }

    @Override
    public void onData(Object data) {
        super.onData(data);
        // Results are matched by exact string equality; a null result throws NullPointerException
        // here, and a value matching neither literal is ignored.
        if (data.equals("修改密码验证码")) {
            view.onReset();
        } else if (data.equals("修改密码")) {
            view.hideLoading();
        }
    }

    public void sendVerifyCode(String accId) {
        showProgress();
        addDisposable(passwordInteractor.sendChangePasswordCode(accId,this));
    }

    /**
     * All three password values pass to the interactor unchanged; none are compared here.
     */
    public void changePassword(String oldPwd, String newPwd, String rpassword) {
        showProgress();
        addDisposable(passwordInteractor.changePassword(oldPwd,newPwd,rpassword,this));
    }
}
