package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype; no compile-time check on the view handed to attachView.
 */
public interface UpdateContract extends MvpPresenter {
}
