/*
 * Activity on BaseActivity whose hooks do nothing, with layout id 0, so it supplies no layout,
 * data, progress or message handling.
 */
package com.lorderen.freereader.mvp.ui.activities;

public class ReadSetActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMsg(String msg) {
    }

}
