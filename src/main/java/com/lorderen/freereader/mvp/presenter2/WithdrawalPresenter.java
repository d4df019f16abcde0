/*
 * Loads withdrawal data through the injected WithdrawInteractor with itself as the callback, and
 * shows the WithDrawalBean received in onData on a WithDrawalView.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.WithDrawalBean;
import com.lorderen.freereader.mvp.interactor.impl.WithdrawInteractor;
import com.lorderen.freereader.mvp.presenter.SettingContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.WithDrawalView;

import javax.inject.Inject;

public class WithdrawalPresenter extends BasePresenter<WithDrawalView, Object>
        implements SettingContract<WithDrawalView> {

    @Inject
    WithdrawInteractor interactor;

    @Inject
    public WithdrawalPresenter() {
    }

    @Override
    public void onData(Object data) {
        super.onData(data);
        // data must be a WithDrawalBean or null, because any other type makes the cast throw
        // ClassCastException.
        view.showWithDrawal((WithDrawalBean) data);
    }

    public void loadWithdrawal() {
        // Progress is shown before the request starts, and the returned subscription goes to
        // addDisposable.
        this.showProgress();
        this.addDisposable(interactor.loadWithdrawal(this));
    }
}
