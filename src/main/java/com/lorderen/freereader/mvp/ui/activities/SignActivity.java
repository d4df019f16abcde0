/*
 * Phone-and-password sign-in screen. sign checks the trimmed input and passes it to
 * LoginPresenter2's login. On success, showAccountUser saves the user, starts SyncService, posts
 * sign-in events and leaves the screen. The remaining handlers manage the password visibility
 * toggle, the focus colour of each field's underline view, and links to the forgot-password and
 * register screens.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.SignInEvent;
import com.lorderen.freereader.mvp.eventbus.UserMessageEvent;
import com.lorderen.freereader.mvp.presenter2.LoginPresenter2;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.view.AccountUserView;
import com.lorderen.freereader.span.NoUnderlineClickableSpan;
import com.lorderen.freereader.span.SpanFormatter;
import com.lorderen.freereader.utils.SyncService;

public class SignActivity extends TitleActivity<LoginPresenter2> implements AccountUserView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_open_close_password)
    ImageView ivOpenClosePassword;
    @BindView(R.id.v_phone)
    View vPhone;
    @BindView(R.id.v_password)
    View vPassword;
    @BindView(R.id.tv_go_register)
    TextView tvGoRegister;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public String getBarTitleText() {
        return "";
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        buildComponent().injectSignActivity(this);
    }

    @Override
    public void loadData() {
        hideUnderline();
        // LinkMovementMethod is needed so the clickable span in the register prompt receives taps.
        // The span opens RegisterActivity and finishes this screen, so back does not return to
        // sign-in.
        tvGoRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvGoRegister.setText(SpanFormatter.buildSpannable(getString(R.string.go_register), new SpanFormatter.SpanTag("<click>", "</click>", new NoUnderlineClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(SignActivity.this, RegisterActivity.class));
                finish();
            }
        })));
    }

    @Override
    public void showAccountUser(AccountUser accountUser) {
        AccountManager.getInstance().saveUser(accountUser);
        DialogUIUtils.showBottomToast("登录成功");
        Intent intent=new Intent(SignActivity.this,SyncService.class);
        intent.putExtra("action",1);
        startService(intent);

        RxBus.getDefault().post(new UserMessageEvent());
        RxBus.getDefault().post(new SignInEvent());
        SignActivity.this.onBackPressed();
    }

    @OnClick({R.id.tv_forget})
    public void forget() {
        startActivity(new Intent(this, ChangePassActivity.class));
    }

    @OnClick(R.id.tv_sign)
    public void sign() {
        // Both fields are trimmed at the ends only. "  " becomes an empty password and is
        // rejected, while "12345 678901" keeps its inner space, has length 12 and fails the
        // 11-character phone check. Login is requested only when both checks pass.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (phone.length() != 11) {
            DialogUIUtils.showBottomToast("手机号码输入不正确");
        } else if (password.length() == 0) {
            DialogUIUtils.showBottomToast("密码不能为空");
        } else {
            presenter.login(phone, password);
        }
    }

    @OnFocusChange({R.id.et_phone, R.id.et_password})
    public void onFocusChange(View view, boolean hasFocus) {
        View assocView = null;
        if (view == etPhone) {
            assocView = vPhone;
        } else if (view == etPassword) {
            assocView = vPassword;
        }
        if (assocView != null) {
            if (hasFocus) {
                assocView.setBackgroundColor(0xFFF96060);
            } else {
                assocView.setBackgroundColor(0xFFf2f2f2);
            }
        }
    }

    @OnClick(R.id.iv_open_close_password)
    public void openClosePassword() {
        TransformationMethod method = etPassword.getTransformationMethod();
        if (method instanceof PasswordTransformationMethod) {
            ivOpenClosePassword.setImageResource(R.drawable.icon_eye_close);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else if (method instanceof HideReturnsTransformationMethod) {
            ivOpenClosePassword.setImageResource(R.drawable.icon_eye_open);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        etPassword.setSelection(etPassword.getText().toString().length());
    }
}
