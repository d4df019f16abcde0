package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype; any BaseView can be attached without compile errors.
 */
public interface ProfileContract extends MvpPresenter {
}
