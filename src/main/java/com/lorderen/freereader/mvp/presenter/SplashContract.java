package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype, leaving the attached view type unchecked at compile time.
 */
public interface SplashContract extends MvpPresenter {
}
