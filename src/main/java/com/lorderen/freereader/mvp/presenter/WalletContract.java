package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype, so attachView is not type-checked at compile time.
 */
public interface WalletContract extends MvpPresenter {
}
