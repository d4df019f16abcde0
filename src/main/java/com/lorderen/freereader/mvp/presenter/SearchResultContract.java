package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter; attachView accepts any BaseView without type checking.
 */
public interface SearchResultContract extends MvpPresenter {
}
