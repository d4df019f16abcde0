package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter, so the attached view type stays unchecked.
 */
public interface MainContract extends MvpPresenter {
}
