package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import com.lorderen.freereader.mvp.view2.BaseView;

/**
 * T is the view type attachView takes.
 */
public interface DiscoveryContract<T extends BaseView> extends MvpPresenter<T> {
}
