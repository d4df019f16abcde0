/*
 * Drives the account ("我") screen. It shows the signed-in user's name and 书币 credit, the bookmark
 * count, the unread-message badge and the update badge. Each menu item opens its activity, and
 * items that need an account send logged-out users to SignActivity instead. AccountPresenter
 * supplies the data and calls back through the RegisterView methods: showAccountUser,
 * showCountdown, showErrorCode and showRegisterInfo. initViews starts the loads and RxBus
 * subscriptions that depend on login state, and it passes every subscription to the presenter
 * through addDisposable.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.bean.RegisterInfo;
import com.lorderen.freereader.bean.SyncBookMarkSucceedEvent;
import com.lorderen.freereader.config.core.BooleanConfig;
import com.lorderen.freereader.mvp.eventbus.MessageEmptyEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.SignInEvent;
import com.lorderen.freereader.mvp.eventbus.SignOutEvent;
import com.lorderen.freereader.mvp.eventbus.UserMessageEvent;
import com.lorderen.freereader.mvp.presenter2.AccountPresenter;
import com.lorderen.freereader.mvp.ui.activities.AboutUsActivity;
import com.lorderen.freereader.mvp.ui.activities.AllBookMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.AttendanceActivity;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyActivity;
import com.lorderen.freereader.mvp.ui.activities.MessageCenterActivity;
import com.lorderen.freereader.mvp.ui.activities.ProblemFeedbackActivity;
import com.lorderen.freereader.mvp.ui.activities.RegisterActivity;
import com.lorderen.freereader.mvp.ui.activities.SettingActivity;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.mvp.ui.activities.VIPChargeActivity;
import com.lorderen.freereader.mvp.ui.activities.VersionUpdateActivity;
import com.lorderen.freereader.mvp.ui.fragments.base.BaseFragment;
import com.lorderen.freereader.mvp.view.RegisterView;
import com.lorderen.freereader.utils.AppUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我
 */

public class MyFragment extends BaseFragment<AccountPresenter> implements RegisterView {

    @BindView(R.id.user_name) TextView userName;
    @BindView(R.id.book_currency_count) TextView bookCurrencyCount;
    @BindView(R.id.tv_book_mark_count) TextView tvBookMarkCount;
    @BindView(R.id.tv_have_update) TextView tvHaveUpdate;
    @BindView(R.id.tv_message_count) TextView tvMessageCount;
    @BindView(R.id.iv_register_book_currency) ImageView ivRegisterBookCurrency;

    /**
     * Gates the register-bonus dialog. It reads true until showRegisterInfo sets it false, and
     * after that onResume stops asking for register info.
     */
    private BooleanConfig showRegisterOption = new BooleanConfig("option", "showRegister", true);

    /**
     * Kept so showErrorCode can tell whether a MessageEmptyEvent subscription is already live and
     * avoid adding a second one.
     */
    private Disposable messageEmptyDisposable;

    /*
        刷新用户数据
     */
    private void refreshUserInfo() {
        AccountManager accountManager = AccountManager.getInstance();
        // When logged in, the label joins "书币" with the credit, so a credit of 120 shows "书币120".
        // The bonus icon becomes INVISIBLE rather than GONE, so the layout keeps its space.
        if (accountManager.isLoggedIn()) {
            AccountUser user = accountManager.getUser();
            userName.setText(user.getUsername());
            bookCurrencyCount.setText("书币"+user.getCredit());
            ivRegisterBookCurrency.setVisibility(View.INVISIBLE);
        } else {
            userName.setText("登录/注册");
            bookCurrencyCount.setText("书币");
            ivRegisterBookCurrency.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the avatar and the name are bound here. Once logged in, they do nothing.
     */
    @OnClick({R.id.user_icon, R.id.user_name})
    public void onClickHead() {
        // 登录
        if (!AccountManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(activity, SignActivity.class));
        }
    }

    @OnClick(R.id.book_currency)
    public void onClickBookCurrency() {
        // 书币
        if (AccountManager.getInstance().isLoggedIn()) {
            TCAgent.onEvent(activity, "书币");
            startActivity(new Intent(activity, BookCurrencyActivity.class));
        } else {
            startActivity(new Intent(activity, SignActivity.class));
        }
    }

    @OnClick(R.id.book_mark)
    public void onClickBookMark() {
        // 书签
        TCAgent.onEvent(activity, "书签");
        startActivity(new Intent(activity, AllBookMarkActivity.class));
    }

    @OnClick(R.id.attendance)
    public void onClickAttendance() {
        // 签到
        if (AccountManager.getInstance().isLoggedIn()) {
            TCAgent.onEvent(activity, "签到");
            startActivity(new Intent(activity, AttendanceActivity.class));
        } else {
            startActivity(new Intent(activity, SignActivity.class));
        }
    }

    @OnClick(R.id.my_vip)
    public void onClickMyVip() {
        // 我的VIP
        if (AccountManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(activity, VIPChargeActivity.class));
        } else {
            startActivity(new Intent(activity, SignActivity.class));
        }
    }

    @OnClick(R.id.message_center)
    public void onClickMessageCenter() {
        // 消息中心
        TCAgent.onEvent(activity, "查看消息");
        startActivity(new Intent(activity, MessageCenterActivity.class));
    }

    @OnClick(R.id.problem_feedback)
    public void onClickProblemFeedback() {
        // 问题反馈
        startActivity(new Intent(activity, ProblemFeedbackActivity.class));
    }

    @OnClick(R. id.about_us)
    public void onClickAboutUs() {
        // 关于我们
        startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @OnClick(R.id.current_version)
    public void onClickCurrentVersion() {
        // 当前版本
        startActivity(new Intent(activity, VersionUpdateActivity.class));
    }

    @OnClick(R.id.setting)
    public void onClickSetting() {
        // 设置
        startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected void beforeInit() {
        // Lets the base class run its own setup first, then injects through the fragment
        // component. initViews and onResume call presenter, so the injection has to finish before
        // they run.
        super.beforeInit();

        // 进行依赖注入
        getFragmentComponent().injectMyFragment(this);
    }

    @Override
    public void showCountdown(int number) {
        // Despite the method's name, the number shown is the bookmark count: 5 gives "书签5".
        tvBookMarkCount.setText("书签"+number);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_draw;
    }

    @Override
    public void initViews(View view) {
        AccountManager manager = AccountManager.getInstance();
        // Loading the account needs the stored token, so logged-out users skip it and keep the
        // placeholder text from refreshUserInfo.
        if (manager.isLoggedIn()) {
            presenter.loadAccountUser(manager.getUser().getToken());
        }

        // Only one of these two branches runs for a given login state at startup. A logged-in user
        // gets the sync listeners now, plus another set after each SignOutEvent. A logged-out user
        // waits for SignInEvent and then registers the sign-out listener.
        if (manager.isLoggedIn()) {
            // 如果登录后,监听退出登录
            observeSyncEvents();
            presenter.addDisposable(RxBus.getDefault().toObservable(SignOutEvent.class).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // 监听同步事件
                            observeSyncEvents();
                        }
                    }));
        }

        if (!manager.isLoggedIn()) {
            // 如果未登录,监听登陆事件
            presenter.addDisposable(RxBus.getDefault().toObservable(SignInEvent.class).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // 监听退出事件
                            observeSignOut();
                        }
                    }));
        }
        // Runs in both login states. Without a token, attachPresenter passes null.
        attachPresenter();
    }

    @Override
    public void initData() {

    }

    /*
        显示用户信息
     */
    @Override
    public void showAccountUser(AccountUser accountUser) {
        AccountManager manager = AccountManager.getInstance();
        // A null result or a user who has meanwhile logged out leaves the header unchanged.
        if (accountUser != null) {
            if (manager.isLoggedIn()) {
                // Copies the manager's current token onto the fetched user before merging, so the
                // merged account keeps the token that later presenter calls read from it.
                accountUser.setToken(manager.getUser().getToken());
                manager.mergeUser(accountUser);
                refreshUserInfo();
            }
        }
    }

    @Override
    public void showRegisterInfo(RegisterInfo info) {
        Dialog dialog = new AppCompatDialog(activity);
        View view = getLayoutInflater().inflate(R.layout.show_go_register, null);
        dialog.setContentView(view);
        // The transparent window background lets the show_go_register layout's own shape show,
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ShowRegisterViewHolder viewHolder = new ShowRegisterViewHolder(dialog);
        // ButterKnife.bind wires tv_register_book_currency, iv_close and go_register into the
        // holder. It must run before showScore, which writes to that text view.
        ButterKnife.bind(viewHolder, view);
        viewHolder.showScore(info.getInfo().getScore());
        dialog.show();
        // Set as soon as the dialog appears, so later resumes skip loadRegisterInfo while the flag
        // stays false.
        showRegisterOption.setValue(false);
    }

    @Override
    public void showErrorCode(int code) {
        // A value of 0 hides the badge. Any other value shows it, so 3 displays "3".
        if (code == 0) {
            tvMessageCount.setVisibility(View.GONE);
        } else {
            tvMessageCount.setVisibility(View.VISIBLE);
            tvMessageCount.setText(String.valueOf(code));

            // Subscribes to MessageEmptyEvent only when no subscription exists or the old one is
            // disposed. Repeated nonzero counts therefore reuse one listener, and that listener
            // hides the badge when the event arrives.
            if (messageEmptyDisposable == null || messageEmptyDisposable.isDisposed()) {
                messageEmptyDisposable = RxBus.getDefault().toObservable(MessageEmptyEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                tvMessageCount.setVisibility(View.GONE);
                            }
                        });
                presenter.addDisposable(messageEmptyDisposable);
            }
        }
    }

    /**
     * Works out the token and the last message-check time, then asks the presenter for the message
     * count. The token is null when logged out.
     */
    public void attachPresenter() {
        String token = null;
        AccountManager manager = AccountManager.getInstance();
        if (manager.isLoggedIn()) {
            token = manager.getUser().getToken();
        }
        String value = MessageCenterActivity.messageConfig.getValue();
        long time = 0L;
        // The saved value is parsed with the pattern yyyy-MM-dd HH:mm:ss in the default time zone,
        // giving epoch milliseconds. An empty or unparseable value leaves time at 0.
        if (!TextUtils.isEmpty(value)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date time1;
            try {
                time1 = simpleDateFormat.parse(value);
                time = time1.getTime();

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        presenter.checkMessageCount(token, time);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新用户信息
        refreshUserInfo();
        // 加载数据书签数据
        presenter.loadReadingCount();

        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // Shows the update badge only when the upgrade info's versionCode is higher than the
        // installed one. Nothing shown here hides the badge again.
        if (upgradeInfo != null && upgradeInfo.versionCode > AppUtils.getVersionCode(activity)) {
            tvHaveUpdate.setVisibility(View.VISIBLE);
        }

        // The register bonus dialog is requested only for logged-out users while the flag is still
        // true.
        if (!AccountManager.getInstance().isLoggedIn()) {
            if (showRegisterOption.getValue()) {
                presenter.loadRegisterInfo();
            }
        }
    }

    // 同步事件
    private void observeSyncEvents() {

        // 监听数据同步事件
        presenter.addDisposable(RxBus.getDefault().toObservable(SyncBookMarkSucceedEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // A finished bookmark sync reloads the count, which arrives back through
                        // showCountdown.
                        presenter.loadReadingCount();
                    }
                }));

        // 消息同步完成事件
        presenter.addDisposable(RxBus.getDefault().toObservable(UserMessageEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // After a user-message sync, the unread count is checked again through
                        // attachPresenter and comes back through showErrorCode.
                        attachPresenter();
                    }
                }));
    }

    // 监听退出
    private void observeSignOut() {
        // On sign-out, the sync listeners are registered through observeSyncEvents.
        presenter.addDisposable(RxBus.getDefault().toObservable(SignOutEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // 监听同步事件
                        observeSyncEvents();
                    }
                }));
    }

    @Override
    public void showMsg(String msg) {
        DialogUIUtils.showBottomToast(msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * A non-static inner class, so goRegister can use the fragment's startActivity and activity.
     * It holds the dialog so both buttons can cancel it.
     */
    class ShowRegisterViewHolder {

        Dialog dialog;

        @BindView(R.id.tv_register_book_currency) TextView tvRegisterBookCurrency;
        ShowRegisterViewHolder(Dialog dialog) {
            this.dialog = dialog;
        }

        void showScore(int score) {
            // A score of 50 shows "注册即送 50 书币". Outside touches no longer cancel the dialog, which
            // leaves the two buttons as the way to close it.
            tvRegisterBookCurrency.setText("注册即送 "+score+" 书币");
            dialog.setCanceledOnTouchOutside(false);
        }

        @OnClick(R.id.iv_close)
        void close() {
            dialog.cancel();
        }

        @OnClick(R.id.go_register)
        void goRegister() {
            // Starts RegisterActivity before cancelling, so the dialog goes away only after the
            // new screen has been requested.
            startActivity(new Intent(activity, RegisterActivity.class));
            dialog.cancel();
        }
    }
}
