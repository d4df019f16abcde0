package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype; the view type is not checked when attaching.
 */
public interface TopicContract extends MvpPresenter {
}
