/*
 * Two-step view lifecycle each presenter exposes: attach a view, then detach it.
 */
package com.lorderen.freereader.mvp.presenter.base;

import com.lorderen.freereader.mvp.view2.BaseView;

public interface MvpPresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
