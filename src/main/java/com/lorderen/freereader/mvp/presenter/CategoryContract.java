package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype; attachView's view argument is unchecked at compile time.
 */
public interface CategoryContract extends MvpPresenter {
}
