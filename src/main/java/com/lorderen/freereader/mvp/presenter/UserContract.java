package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter, so attachView's parameter is unchecked at compile time.
 */
public interface UserContract extends MvpPresenter {
}
