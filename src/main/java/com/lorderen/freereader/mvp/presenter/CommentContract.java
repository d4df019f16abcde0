package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype; any BaseView passes attachView without a type check.
 */
public interface CommentContract extends MvpPresenter {
}
