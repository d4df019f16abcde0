/*
 * Shows one notice's title, creation time and body, read from the Parcelable "notice" extra of the
 * launching intent, under a fixed bar title. It extends the raw TitleActivity type with no
 * presenter type argument.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.Notice;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;

public class MessageDetailActivity extends TitleActivity{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @Override
    public void loadData() {
        Intent intent = getIntent();
        // The launching intent must carry a Notice under "notice"; its three getters are used
        // directly after this.
        Notice notice = intent.getParcelableExtra("notice");
        tvTitle.setText(notice.getTitle());
        tvTime.setText(notice.getCreateTime());
        tvContent.setText(notice.getContent());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public String getBarTitleText() {
        return "通知详情";
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
