package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter; attachView takes any BaseView without compile-time checking.
 */
public interface TicketContract extends MvpPresenter {
}
