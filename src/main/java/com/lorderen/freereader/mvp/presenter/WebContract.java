package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter; the attached view's type goes unchecked.
 */
public interface WebContract extends MvpPresenter {
}
