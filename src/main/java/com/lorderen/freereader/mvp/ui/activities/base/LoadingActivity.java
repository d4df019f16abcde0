/*
 * Adds an overlay view to the titled layout. The overlay is inflated from the layout that onReset
 * returns, placed under the header and hidden at start. Subclasses toggle it with showLoadingView
 * and hideLoadingView, while the progress hooks here do nothing.
 */
package com.lorderen.freereader.mvp.ui.activities.base;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

/**
 * a activity which attach a loading view layout to its content view
 */
public abstract class LoadingActivity<T extends MvpPresenter> extends TitleActivity<T> {
    protected View loadingView;

    @Override
    protected void adjustContentView(ViewGroup decorView) {
        super.adjustContentView(decorView);
        loadingView = getLayoutInflater().inflate(onReset(), decorView, false);
        // Index -1 appends the overlay after the content view that super added, so the overlay is
        // drawn on top of the content.
        addContentView((RelativeLayout) decorView, loadingView, -1);
        // The overlay starts hidden, so the content shows until showLoadingView is called.
        hideLoadingView();
    }

    @LayoutRes
    public abstract int onReset();

    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
