package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Built on raw MvpPresenter; the attached view type is not compile-checked.
 */
public interface ExchangeContract extends MvpPresenter {
}
