/*
 * Everything happens once in loadData: it reads the installed version name, then compares Bugly
 * Beta's upgrade info with the installed version code. Only a strictly higher code shows the new
 * version, its features and the button; a higher version name with the same code shows the
 * up-to-date text.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.utils.AppUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

/**
 * Shows the installed version and, when Bugly Beta knows a newer one, its version and features
 * with a button that opens Beta's upgrade dialog.
 */
public class VersionUpdateActivity extends TitleActivity {

    @Override
    public void loadData() {
        TextView tvCurrentVersion = (TextView) findViewById(R.id.tv_current_version);
        TextView tvNewVersion = (TextView) findViewById(R.id.tv_new_version);
        TextView tvNewFeature = (TextView) findViewById(R.id.tv_new_feature);
        TextView btnUpdate = (TextView) findViewById(R.id.btn_update);

        // Stays empty if the package lookup fails, so the title then ends in " v".
        String versionName = "";
        try {
            // The flag value 0 asks for no extra package details; only versionName is used.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        tvCurrentVersion.setText(AppUtils.getAppName(this) + " v" + versionName);

        // The same test as MyFragment's update badge.
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // A null upgrade info and a code not above the installed one both take the else branch,
        // leaving tvNewFeature and the button at their layout visibility.
        if (upgradeInfo != null && upgradeInfo.versionCode > AppUtils.getVersionCode(this)) {
            tvNewVersion.setText("发现新版本：v" + upgradeInfo.versionName);
            tvNewFeature.setText(upgradeInfo.newFeature);
            tvNewFeature.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.VISIBLE);
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks Beta to check again and show its own upgrade dialog; this screen does
                    // not refresh its texts afterward.
                    Beta.checkUpgrade();
                }
            });
        } else {
            tvNewVersion.setText("已是最新版本");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_version_update;
    }

    @Override
    public String getBarTitleText() {
        return "版本更新";
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
