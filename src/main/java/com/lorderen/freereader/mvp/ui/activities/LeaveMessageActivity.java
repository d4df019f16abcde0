/*
 * Lets a user type feedback, shows a live character count and sends the text with the user's token
 * through the presenter. An empty message stops at a toast; otherwise the presenter is called.
 * When onReset is invoked, it shows a success toast and closes the screen.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.mvp.presenter2.CodeCheckPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.view.ErrorView;

public class LeaveMessageActivity extends TitleActivity<CodeCheckPresenter> implements ErrorView {
    @BindView(R.id.et_leave_message)
    EditText etLeaveMessage;
    @BindView(R.id.tv_leave_message_count)
    TextView tvLeaveMessageCount;

    @Override
    public String getBarTitleText() {

        return "留言反馈";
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
    protected int getContentLayoutId() {

        return R.layout.activity_leave_message;
    }

    @OnClick (R.id.submit_leave_message)
    public void submitLeaveMessage() {
        String content = etLeaveMessage.getText().toString();
        // Only an empty string is rejected; whitespace-only text still reaches the presenter.
        if (TextUtils.isEmpty(content))
            DialogUIUtils.showBottomToast("反馈内容不能为空");
        else {
            AccountUser user = AccountManager.getInstance().getUser();
            // A logged-out user gives a null token rather than a crash, and the presenter receives
            // it as is.
            String token = user == null ? null : user.getToken();
            presenter.checkCode(token, content);
        }

    }


    /**
     * Runs on every edit, so typing "abc" leaves the counter at 3, and deleting a character
     * updates it the same way.
     */
    @OnTextChanged (R.id.et_leave_message)
    public void afterTextChanged(Editable s) {
        int count = s.length();

        tvLeaveMessageCount.setText(String.valueOf(count));
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        buildComponent().injectLeaveMessageActivity(this);
    }

    @Override
    public void onReset() {
        DialogUIUtils.showBottomToast("反馈成功");
        finish();
    }
}
