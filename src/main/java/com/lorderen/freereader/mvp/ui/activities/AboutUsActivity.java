/*
 * Static about screen that only supplies a layout and a bar title to TitleActivity; its load and
 * progress hooks are empty, and showMsg replaces BaseActivity's toast with nothing, so messages
 * are dropped here.
 */
package com.lorderen.freereader.mvp.ui.activities;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;

public class AboutUsActivity extends TitleActivity {
    @Override
    public void loadData() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ativity_about_us;
    }

    @Override
    public String getBarTitleText() {
        return "关于我们";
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
