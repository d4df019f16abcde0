package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter; view type given to attachView goes unchecked.
 */
public interface DownloadContract extends MvpPresenter {
}
