package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter, so attachView accepts any BaseView unchecked.
 */
public interface NoAdContract extends MvpPresenter {
}
