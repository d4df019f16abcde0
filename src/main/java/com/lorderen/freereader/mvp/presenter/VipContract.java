package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Extends raw MvpPresenter, so the attached view type is unchecked.
 */
public interface VipContract extends MvpPresenter {
}
