package com.lorderen.freereader.mvp.presenter;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * Raw MvpPresenter supertype; the view type is not checked at compile time.
 */
public interface DiscoveryContract extends MvpPresenter {
}
