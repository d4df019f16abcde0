package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter, leaving attachView's argument type unchecked at compile time.
 */
public interface ChapterContract extends MvpPresenter {
}
