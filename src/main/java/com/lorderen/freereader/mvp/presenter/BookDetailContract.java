package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter; BookDetailPresenter implements it with BookDetailView as view.
 */
public interface BookDetailContract extends MvpPresenter {
}
