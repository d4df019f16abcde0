package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import com.lorderen.freereader.mvp.view2.BaseView;

/**
 * ShelfPresenter implements it with NoAdCountView as view.
 */
public interface ShelfContract<T extends BaseView> extends MvpPresenter<T> {
}
