package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype; attachView accepts any BaseView unchecked at compile time.
 */
public interface WelcomeContract extends MvpPresenter {
}
