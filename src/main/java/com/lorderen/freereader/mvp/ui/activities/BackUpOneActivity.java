/*
 * Activity without behaviour: its progress and load hooks are empty, and getLayoutId gives 0.
 */
package com.lorderen.freereader.mvp.ui.activities;

public class BackUpOneActivity extends BaseActivity {
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void loadData() {

    }
}
