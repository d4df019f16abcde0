package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter; attachView's view argument is unchecked at compile time.
 */
public interface NotificationContract extends MvpPresenter {
}
