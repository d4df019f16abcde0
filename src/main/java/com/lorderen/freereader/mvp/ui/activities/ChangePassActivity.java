/*
 * Resets the account password using a phone verification code. loadData turns tvcode into a
 * 60-second countdown button whose click checks the phone number and asks the presenter to send a
 * code, and onReset starts the countdown. The confirm button validates every field in order and
 * passes phone, password and code to the presenter. hideLoading then shows a success dialog whose
 * button closes the dialog and leaves the screen.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.presenter2.PasswordPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.view.LoadingView;
import com.lorderen.freereader.utils.CommonUtils;
import com.lorderen.freereader.utils.CountDownTextHelper;

public class ChangePassActivity extends TitleActivity<PasswordPresenter>
         implements LoadingView {

    @BindView(R.id.etphonenumber)
    EditText etphonenumber;

    @BindView(R.id.tvcode)
    TextView tvcode;
    @BindView(R.id.etcode)
    EditText etcode;
    @BindView(R.id.etpassword)
    EditText etpassword;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Created in loadData and used by onReset, so onReset must not run before loadData.
     */
    private CountDownTextHelper codeCountDown;

    @BindView(R.id.et_affirm_password)
    EditText etAffirmPassword;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectChangePassActivity(this);
    }

    @Override
    public void loadData() {
        // 60 * 1000L is 60000 milliseconds; the two colour resources are handed to setTextColors
        // for the helper's states.
        codeCountDown =new CountDownTextHelper(tvcode).setTotalMillis(60 * 1000L)
                .setTextColors(R.color.main_color, R.color.text_999)
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A code is requested only when the trimmed length is 11 and isNumeric
                        // accepts the text; the presenter receives the trimmed number.
                        if (etphonenumber.getText().toString().trim().length() == 11 && CommonUtils.isNumeric(etphonenumber.getText().toString())) {
                            presenter.sendVerifyCode(etphonenumber.getText().toString().trim());
                        } else {
                            DialogUIUtils.showBottomToast("手机号码输入不正确");
                        }
                    }
                });
    }

    @OnClick(R.id.tvConfirm)
    public void onClickConfirm() {

        // Checks stop at the first failure, and each shows its own toast: empty phone, phone
        // length other than 11, empty code, empty password, empty confirmation, then mismatch. For
        // example, a 12-digit number fails the length check before the code field is looked at.
        if (TextUtils.isEmpty(etphonenumber.getText().toString())) {
            DialogUIUtils.showBottomToast("手机号码不能为空");
        } else if (etphonenumber.getText().toString().length() != 11) {
            DialogUIUtils.showBottomToast("手机号码格式错误");
        } else if (TextUtils.isEmpty(etcode.getText().toString())) {
            DialogUIUtils.showBottomToast("验证码不能为空");
        } else if (TextUtils.isEmpty(etpassword.getText().toString())) {
            DialogUIUtils.showBottomToast("密码不能为空");
        }else if (TextUtils.isEmpty(etAffirmPassword.getText().toString())) {
            DialogUIUtils.showBottomToast("请确认密码");
        }else if (!etAffirmPassword.getText().toString().equals(etpassword.getText().toString())) {
            DialogUIUtils.showBottomToast("两次输入的密码不一样");
        }else {
            // Unlike the code-request path, these values are sent untrimmed.
            String phone = etphonenumber.getText().toString();
            String password = etpassword.getText().toString();
            String code = etcode.getText().toString();
            presenter.changePassword(phone,password,code);
        }
    }

    @Override
    public void onReset() {
        DialogUIUtils.showBottomToast("发送成功");
        // The countdown starts here rather than on click, so it only runs once onReset is called.
        codeCountDown.start();
    }

    @Override
    public String getBarTitleText() {
        return "重置密码";
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideLoading() {
        // Inflated without a parent because the dialog hosts it; tvTips is filled in after show,
        // on the same view object the dialog displays.
        View v= LayoutInflater.from(activity).inflate(R.layout.activity_confirm,null);
        Dialog dialog=DialogUIUtils.showViewDialog(activity, v, Gravity.CENTER,false,false).show();
        v.findViewById(R.id.tvconfrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then leaves the screen.
                dialog.dismiss();
                onBackPressed();
            }
        });

        TextView tvTips = (TextView) v.findViewById(R.id.tvTips);
        tvTips.setText("修改成功");
    }

}
