/*
 * A static screen built from the activity_sheng layout. loadData and the progress and message
 * callbacks do nothing; the only behaviour is the back icon, which leaves through onBackPressed.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.freereader.R;

public class ShengActivity extends BaseActivity {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.titleText)
    TextView titleText;

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sheng;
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

    @OnClick(R.id.back_icon)
    public void onClickBack() {
        onBackPressed();
    }
}
