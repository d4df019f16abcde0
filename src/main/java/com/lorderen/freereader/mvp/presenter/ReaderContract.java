package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter; no compile-time check on the attached view type.
 */
public interface ReaderContract extends MvpPresenter {
}
