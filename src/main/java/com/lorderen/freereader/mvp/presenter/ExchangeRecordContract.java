package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter; the view passed to attachView is not type-checked.
 */
public interface ExchangeRecordContract extends MvpPresenter {
}
