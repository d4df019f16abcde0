package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter; no compile-time check on attachView's view type.
 */
public interface RegisterContract extends MvpPresenter {
}
