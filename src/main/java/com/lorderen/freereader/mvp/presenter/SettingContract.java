package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype, so any BaseView can be attached unchecked.
 */
public interface SettingContract extends MvpPresenter {
}
