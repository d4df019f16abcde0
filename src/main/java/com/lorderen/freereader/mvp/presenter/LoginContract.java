package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype; attachView's argument is not checked at compile time.
 */
public interface LoginContract extends MvpPresenter {
}
