package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype, so attachView is not type-checked for views.
 */
public interface FeedbackContract extends MvpPresenter {
}
