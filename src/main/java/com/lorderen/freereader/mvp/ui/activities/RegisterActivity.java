/*
 * Runs the first sign-up step. It validates a phone number and password on the device, then passes
 * both to RealRegisterActivity as intent extras and finishes. Views and handlers are wired through
 * annotations. loadData makes part of the go_sign text a link that opens SignActivity and also
 * finishes this screen. Focus changes recolor the underline of the focused input, and the eye icon
 * toggles password masking.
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
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.span.NoUnderlineClickableSpan;
import com.lorderen.freereader.span.SpanFormatter;
import com.lorderen.freereader.utils.CommonUtils;

public class RegisterActivity extends TitleActivity {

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
    @BindView(R.id.tv_go_sign)
    TextView tvGoSign;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void loadData() {
        hideUnderline();
        // Without LinkMovementMethod the clickable span would not receive taps.
        tvGoSign.setMovementMethod(LinkMovementMethod.getInstance());
        // Only the text between <click> and </click> in the go_sign string becomes clickable.
        tvGoSign.setText(SpanFormatter.buildSpannable(getString(R.string.go_sign),
                new SpanFormatter.SpanTag("<click>", "</click>", new NoUnderlineClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(RegisterActivity.this,SignActivity.class));
                        finish();
                    }
                })));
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

    @OnFocusChange({R.id.et_phone, R.id.et_password})
    public void onFocusChange(View view, boolean hasFocus) {

        View lineView = null;
        if (view == etPhone) {
            lineView = vPhone;
        }else if(view == etPassword){
            lineView = vPassword;
        }

        // Any view other than the two inputs leaves lineView null and is ignored.
        if (lineView != null) {
            if (hasFocus) {
                // The focused underline gets an opaque red tone and the unfocused one a light
                // grey, both given as ARGB with full alpha.
                lineView.setBackgroundColor(0xFFF96060);
            } else {
                lineView.setBackgroundColor(0xFFF2F2F2);
            }
        }
    }

    @OnClick(R.id.iv_open_close_password)
    public void openClosePassword() {
        TransformationMethod method = etPassword.getTransformationMethod();
        // Masked text becomes visible and visible text becomes masked. Any other transformation
        // method leaves both the text and the icon unchanged.
        if (method instanceof PasswordTransformationMethod) {
            ivOpenClosePassword.setImageResource(R.drawable.icon_eye_close);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else if (method instanceof HideReturnsTransformationMethod) {
            ivOpenClosePassword.setImageResource(R.drawable.icon_eye_open);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Moves the cursor back to the end of the text after the transformation changes.
        etPassword.setSelection(etPassword.getText().toString().length());
    }

    @OnClick(R.id.tv_register)
    public void register(){
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The phone must be exactly 11 characters after trimming and pass CommonUtils.isNumeric.
        // For example, "12345678901" passes, while a 10-digit entry shows the phone-format toast.
        if(phone.trim().length()==11&&CommonUtils.isNumeric(phone)){
            // The password was trimmed, so a password of only spaces counts as empty.
            if(password.length()==0){
                DialogUIUtils.showBottomToast("密码不能为空");
            }else {
                Intent intent = new Intent(this,RealRegisterActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("password",password);
                startActivity(intent);
                finish();
            }

        }else {
            DialogUIUtils.showBottomToast("手机号码输入不正确");
        }
    }
}
