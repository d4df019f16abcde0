package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Built on raw MvpPresenter; attachView takes any BaseView without type checking.
 */
public interface RankContract extends MvpPresenter {
}
