package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter; ShelfPresenter implements it with NoAdCountView as view.
 */
public interface ShelfContract extends MvpPresenter {
}
