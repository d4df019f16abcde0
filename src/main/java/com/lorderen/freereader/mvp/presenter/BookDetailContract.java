package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import com.lorderen.freereader.mvp.view2.BaseView;

/**
 * BookDetailPresenter implements it with BookDetailView as view.
 */
public interface BookDetailContract<T extends BaseView> extends MvpPresenter<T> {
}
