/*
 * Base class for the app's fragments that have a presenter: it builds the fragment's view once,
 * connects a presenter to it and reports lifecycle events. The host Activity is stored in onAttach
 * and then used in onCreate to get AppPreferences, so attach has to happen before create. On the
 * first onCreateView it inflates getLayoutId(), hands the root to prepareRootView, binds it with
 * ButterKnife, runs beforeInit, attaches the presenter, then calls initData and initViews in that
 * order. The presenter is detached in onDestroy, and every onResume sends the class name and
 * current time to StatReporter.
 */
package com.lorderen.freereader.mvp.ui.fragments.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.adv.StatReporter;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.di.component.FragmentComponent;
import com.lorderen.freereader.di.component.FragmentComponentImpl;
import com.lorderen.freereader.di.module.FragmentModule;
import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.mvp.view2.BaseView;
import com.lorderen.freereader.pref.AppPreferences;

import javax.inject.Inject;

public abstract class BaseFragment<T extends MvpPresenter> extends Fragment implements BaseView{
    /**
     * Set in onAttach and used as the Context for navigation, preferences and subclasses; it is
     * null before the fragment is attached.
     */
    protected Activity activity;
    /**
     * Filled by BaseFragment_MembersInjector; if no injection happens it stays null, which is why
     * attach and detach both check it.
     */
    @Inject
    protected T presenter;
    protected AppPreferences preferences;
    // Inflated once and reused when the fragment's view is re-created
    private View rootView;

    /**
     * beforeInit runs first so a subclass hook can act before the presenter is given this view.
     */
    private void attachPresenter(){
        beforeInit();
        if (presenter!=null) presenter.attachView(this);
    }
    protected void beforeInit() {
    }
    /**
     * Empty by default; it receives the freshly inflated root before ButterKnife binding.
     */
    protected void prepareRootView(ViewGroup rootView) {

    }

    public abstract int getLayoutId();

    public abstract void initViews(View rootView);

    public abstract void initData();

    protected FragmentModule createModule() {
        return new FragmentModule(this);
    }

    /**
     * Builds a new component on each call from the application's component and createModule();
     * override createModule to supply a different module.
     */
    protected FragmentComponent getFragmentComponent() {
        return FragmentComponentImpl.builder().setAppComponent(APPApplication.getInstance().getAppComponent()).setFragmentModule(createModule()).build();
    }

    @Override
    public void gotoSignIn() {
        // Logs out before opening the sign-in screen, so that screen starts without an active
        // account.
        AccountManager.getInstance().logout();
        startActivity(new Intent(activity, SignActivity.class));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AppPreferences.getInstance(activity);
        Logger.logNotice("hugereader-", "onCreate------------------"+getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.logNotice("hugereader-", "onCreateView------------------"+getClass().getSimpleName());
        // Setup runs only when no view is cached; on later view re-creation the same view is
        // returned as is, so initData and initViews run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // prepareRootView runs before binding so any views it adds are already in the
            // hierarchy when ButterKnife looks them up.
            prepareRootView((ViewGroup) rootView);
            ButterKnife.bind(BaseFragment.this, rootView);
            attachPresenter();
            initData();//初始化数据
            initViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        Logger.logNotice("hugereader-", "onDestroy------------------"+getClass().getSimpleName());
        super.onDestroy();
        // Detaching here rather than when the view is destroyed matches the cached root view,
        // which lives as long as the fragment.
        if (presenter!=null) presenter.detachView();
    }
    @Override
    public void onResume() {
        super.onResume();
        StatReporter.getInstance().reportResume(this.getClass().getSimpleName(), System.currentTimeMillis());
    }
}
