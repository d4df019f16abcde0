/*
 * Second step of phone registration, which verifies a texted code and then signs the new user in.
 * loadData reads phone and password from the intent, shows the masked number, builds a 60-second
 * countdown on tvCode and calls presenter.logoutAccount(phone) straight away; onReset then shows
 * the "sent" toast and starts the countdown. register sends phone, password, code and invitation
 * code to registerAccount. hideLoading logs in with the stored phone and password, and
 * showAccountUser saves the user, posts three events, starts SyncService and closes the screen.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.mvp.eventbus.RegisterSucceedEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.SignInEvent;
import com.lorderen.freereader.mvp.eventbus.UserMessageEvent;
import com.lorderen.freereader.mvp.presenter2.LoginPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.view.UserView;
import com.lorderen.freereader.utils.CountDownTextHelper;
import com.lorderen.freereader.utils.SyncService;

public class RealRegisterActivity extends TitleActivity<LoginPresenter>
        implements UserView{

    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_code) TextView tvCode;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.et_invitation_code) EditText etInvitationCode;
    @BindView(R.id.v_code) View vCode;
    @BindView(R.id.v_invite_code) View vInviteCode;

    /**
     * Starts counting only from onReset; its click listener calls logoutAccount again for the same
     * phone.
     */
    private CountDownTextHelper countDown;//倒计时
    private String phone,password;

    @Override
    public void hideLoading() {
        // Uses the phone and password stored by loadData, so it depends on loadData having run
        // first.
        presenter.loginAccount(phone, password);
    }

    @Override
    public void showAccountUser(AccountUser user) {
        // 保存用户
        AccountManager.getInstance().saveUser(user);
        // The user is saved before the events are posted, so anything that reacts to them can
        // already read the signed-in account.
        DialogUIUtils.showBottomToast("注冊成功");
        // 发送事件
        RxBus.getDefault().post(new RegisterSucceedEvent(user.getCredit()));
        RxBus.getDefault().post(new UserMessageEvent());
        RxBus.getDefault().post(new SignInEvent());
        // 同步数据
        Intent intent = new Intent(this, SyncService.class);
        // The "action" extra of 1 is what this screen passes to SyncService; its meaning lies in
        // that service.
        intent.putExtra("action", 1);
        startService(intent);
        // The screen closes once the service is started, so nothing here waits for the sync.
        finish();
    }

    @Override
    public void onReset() {
        DialogUIUtils.showBottomToast("发送成功");
        countDown.start();
    }

    @Override
    public void loadData() {
        hideUnderline();
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        password = intent.getStringExtra("password");
        // Masks the middle four digits, e.g. "13812345678" becomes "138****5678"; a phone extra
        // that is null or shorter than 7 characters throws here.
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        countDown = new CountDownTextHelper(tvCode)
                .setTotalMillis(60000L)
                .setTextColors(R.color.main_color, R.color.text_999)
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.logoutAccount(phone);
                    }
                });
        // The first request goes out as soon as the screen loads, without a tap; later ones come
        // only from the countdown text's click listener.
        presenter.logoutAccount(phone);
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        buildComponent().injectRealRegisterActivity(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_real_register;
    }

    @Override
    public String getBarTitleText() {
        return "";
    }

    /**
     * 输入框焦点改变监听事件
     */
    @OnFocusChange({ R.id.et_code, R.id.et_invitation_code })
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the two code fields have underline views; a view other than these leaves focusView
        // null and nothing changes.
        View focusView = null;
        if (view == etCode) {
            focusView = vCode;
        } else if (view == etInvitationCode) {
            focusView = vInviteCode;
        }
        if (focusView != null) {
            if (hasFocus) {
                // Focused fields get a red underline (0xFFF96060) and unfocused ones a light grey
                // one (0xFFF2F2F2).
                focusView.setBackgroundColor(0xFFF96060);
            } else {
                focusView.setBackgroundColor(0xFFF2F2F2);
            }
        }
    }

    //注册
    @OnClick(R.id.tv_register)
    public void register() {
        String code = etCode.getText().toString();
        // Only the verification code is required; the invitation code is sent even when empty.
        if (TextUtils.isEmpty(code)) {
            DialogUIUtils.showBottomToast("验证码不能为空");
            return;
        }
        String invitationCode = etInvitationCode.getText().toString();
        // 调用presenter注册
        presenter.registerAccount(phone, password, code, invitationCode);
    }

    @Override
    public void showProgress() {

    }


    @Override
    public void hideProgress() {

    }
}
