/*
 * Shared base for screens. onCreate runs a fixed sequence: the preCreate hook, platform setup, a
 * possible restart through the splash screen, screen adaptation, preferences and the postPrefInit
 * hook, inflating the layout from getLayoutId through adjustContentView, registering with the
 * application, binding views, injecting and attaching the presenter, and finally loadData.
 * Subclasses supply the layout id and loadData, and usually override injectComponent to call
 * buildComponent and their own inject method. onDestroy undoes the registration and the presenter
 * attachment, and onResume reports the screen's class name and time to StatReporter.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorderen.device.util.Logger;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.adv.StatReporter;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.di.component.ActivityComponent;
import com.lorderen.freereader.di.component.DaggerActivityComponent;
import com.lorderen.freereader.di.module.ActivityModule;
import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import com.lorderen.freereader.mvp.state.AppState;
import com.lorderen.freereader.mvp.view2.BaseView;
import com.lorderen.freereader.pref.AppPreferences;
import com.lorderen.freereader.utils.CommonUtils;
import com.lorderen.freereader.utils.ScreenAdapter;

import javax.inject.Inject;

public abstract class BaseActivity<T extends MvpPresenter> extends AppCompatActivity implements BaseView {

    public Activity activity;

    @Inject
    protected T presenter;

    protected AppPreferences prefs;

    /**
     * When AppState reports 0, NEW_TASK with CLEAR_TASK removes the task's existing activities and
     * starts SplashActivity; nothing here finishes this activity, so onCreate carries on
     * afterwards.
     */
    private void onReset() {
        if (AppState.getInstance().getState() == 0) {
            Intent it = new Intent(this, SplashActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//清除已存在的启动主界面的activity
            startActivity(it);
        }
    }

    public abstract int getLayoutId();

    protected void adjustContentView(ViewGroup contentView) {}

    /**
     * Logging out first means the sign-in screen opens with no current user; this activity stays
     * on the back stack.
     */
    @Override
    public void gotoSignIn() {
        final AccountManager accMgr = AccountManager.getInstance();
        accMgr.logout();
        Intent it = new Intent(this, SignActivity.class);
        startActivity(it);
    }


    /**
     * Empty by default, leaving presenter null; subclasses fill it, e.g. via
     * buildComponent().injectAttendanceActivity(this).
     */
    protected void injectComponent() {
    }

    protected void preCreate() {}

    protected void postPrefInit() {}

    /**
     * Injection must precede attachView; without it presenter stays null and attaching is skipped.
     */
    protected void injectDependencies() {
        injectComponent();
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    /**
     * Builds a new component on each call from the application-wide component and a module holding
     * this activity.
     */
    protected ActivityComponent buildComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(APPApplication.getInstance().getAppComponent())
                .activityModule(createModule())
                .build();
    }

    protected ActivityModule createModule() {
        return new ActivityModule(this);

    }

    public abstract void loadData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before the platform's onCreate, so a subclass can apply settings that must be in
        // place before it.
        preCreate();
        super.onCreate(savedInstanceState);
        activity = BaseActivity.this;
        this.onReset();
        ScreenAdapter.adaptScreen(this, getApplication());
        prefs = AppPreferences.getInstance(this);
        postPrefInit();

        // Each new activity replaces the context DialogUIUtils uses, which showMsg's toast then
        // relies on.
        DialogUIUtils.setContext(activity);
        View contentView = getLayoutInflater().inflate(getLayoutId(), null);
        // setSystemUiVisibility replaces any other UI flags on this view with the light status bar
        // flag.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The cast requires the layout's root to be a ViewGroup; the hook can alter it before it
        // is attached.
        adjustContentView((ViewGroup) contentView);
        setContentView(contentView);

        // The application context must be an APPApplication or this cast throws.
        APPApplication app = (APPApplication) APPApplication.getContext();
        app.addActivity(this);

        // Binding needs the content set above; injection follows, and loadData runs last so it can
        // use both bound views and the presenter.
        ButterKnife.bind(this);
        injectDependencies();
        loadData();
    }

    @Override
    protected void onDestroy() {
        Logger.logNotice("hugereader-", "onDestroy-------------" + this.getClass().getSimpleName());
        APPApplication app = (APPApplication) APPApplication.getContext();
        app.removeActivity(this);
        // Detaching stops the presenter calling back into a destroyed screen.
        if (null != presenter) {
            presenter.detachView();
        }

        CommonUtils.hideKeyboard(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        final String clsName = getClass().getSimpleName();
        final long tnow = System.currentTimeMillis();
        // The simple class name identifies the screen in each resume report.
        StatReporter.getInstance().reportResume(clsName, tnow);
    }

    /**
     * Subclasses can override this to show messages differently, as AboutUsActivity does.
     */
    @Override
    public void showMsg(String msg) {
        DialogUIUtils.showBottomToast(msg);
    }
}
