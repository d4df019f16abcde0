package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import com.lorderen.freereader.mvp.view2.BaseView;

/**
 * PasswordPresenter implements it with LoadingView as view.
 */
public interface PasswordContract<T extends BaseView> extends MvpPresenter<T> {
}
