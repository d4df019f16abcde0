package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype, so any BaseView attaches without a compile-time check.
 */
public interface AccountContract extends MvpPresenter {
}
