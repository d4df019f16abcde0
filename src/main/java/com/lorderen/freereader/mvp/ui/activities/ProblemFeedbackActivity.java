/*
 * Shows a titled feedback screen with two actions: one asks for confirmation and then opens an
 * external QQ link, the other opens LeaveMessageActivity. The loading, progress and message
 * callbacks do nothing here, so the screen fetches no data of its own.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import butterknife.OnClick;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.utils.AppUtils;

public class ProblemFeedbackActivity  extends TitleActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_problem_feedback;
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getBarTitleText() {
        return "问题反馈";
    }

    @Override
    public void showMsg(String message) {

    }

    @OnClick(R.id.rl_qq)
    public void enterQQ() {
        // The app's name goes into the prompt so the user sees which app wants to switch to QQ;
        // nothing opens until the positive button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(AppUtils.getAppName(this) + "想要打开QQ");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"));
                    // NEW_TASK starts the external app in its own task instead of on this screen's
                    // stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    DialogUIUtils.showCenterToast("请先安装QQ");
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    @OnClick(R.id.rl_leave_message)
    public void leaveMessage() {
        startActivity(new Intent(this, LeaveMessageActivity.class));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
