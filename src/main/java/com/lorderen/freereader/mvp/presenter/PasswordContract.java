package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype; PasswordPresenter implements it with LoadingView as view.
 */
public interface PasswordContract extends MvpPresenter {
}
