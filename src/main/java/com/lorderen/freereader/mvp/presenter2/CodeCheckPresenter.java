/*
 * Submits a code together with a phone number through AccountInteractor. On any successful result
 * it calls onReset on the ErrorView, and the payload itself is ignored.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.impl.AccountInteractor;
import com.lorderen.freereader.mvp.presenter.MainContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.ErrorView;

import javax.inject.Inject;

public class CodeCheckPresenter extends BasePresenter<ErrorView, Object> implements MainContract<ErrorView> {
    @Inject
    AccountInteractor codeCheckInteractor;
    @Inject
    public CodeCheckPresenter(){}

    @Override
    public void onData(Object o) {
        super.onData(o);
        view.onReset();
    }

    /**
     * Arguments are forwarded to fetchData in the order code, then phone.
     */
    public void checkCode(String code, String phone){
        showProgress();
        addDisposable(codeCheckInteractor.fetchData(code,phone,this));
    }
}
