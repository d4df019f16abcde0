/*
 * Main screen: a drawer layout around a three-page pager with a bottom tab indicator. loadData
 * builds the pager and sets a stable full-screen layout with a light status bar. It also starts a
 * network check that repeats itself, hands the register-success and back-press streams to the
 * presenter, and starts two background services. Back presses are not handled here but are pushed
 * into backSubject for the presenter's subscriber to handle. A register-success event opens a
 * dialog whose view holder is bound with Butter Knife.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.CityConfigBean;
import com.lorderen.freereader.mvp.eventbus.RegisterSucceedEvent;
import com.lorderen.freereader.mvp.presenter2.ExitPresenter;
import com.lorderen.freereader.mvp.ui.adapters.CustomViewPagerAdapter;
import com.lorderen.freereader.mvp.ui.fragments.BookCityFragment;
import com.lorderen.freereader.mvp.ui.fragments.NewTagFragment;
import com.lorderen.freereader.mvp.ui.fragments.ShelfFragment;
import com.lorderen.freereader.mvp.ui.fragments.base.TitleFragment;
import com.lorderen.freereader.mvp.view.RegisterSucceedView;
import com.lorderen.freereader.reading.utils.UpdateBookServer;
import com.lorderen.freereader.utils.CommonUtils;
import com.lorderen.freereader.utils.SyncService;
import com.lorderen.freereader.widget.indicator.IconTabPageIndicator;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ExitPresenter> implements RegisterSucceedView {
    @BindView(R.id.drawlayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bottomBar)
    IconTabPageIndicator bottomBar;

    private CustomViewPagerAdapter pagerAdapter;

    /**
     * Each back press emits 1 here; as a PublishSubject it delivers only to subscribers present at
     * that moment, which is the one the presenter attaches in loadData.
     */
    private Subject<Integer> backSubject = PublishSubject.create();

    /**
     * Owned by the activity so onDestroy can cancel network checks that are still pending.
     */
    private final Handler networkHandler = new Handler();

    /**
     * The order of addFragment sets page indexes 0 to 2, which updateRedbagFragments walks through
     * with getFragment(i).
     */
    private void setupViewPager() {
        pagerAdapter = new CustomViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new BookCityFragment());
        pagerAdapter.addFragment(new ShelfFragment());
        pagerAdapter.addFragment(new NewTagFragment());
        viewpager.setAdapter(pagerAdapter);
        // Runs after setAdapter, so the pager already has its pages when the indicator attaches to
        // it.
        bottomBar.setViewPager(viewpager);
    }

    /**
     * While offline, this shows a bottom toast and posts itself again after 5000 ms. The chain
     * ends at the first check that finds a connection, or when onDestroy clears the handler. For
     * example, offline until 12 s gives toasts at 0, 5 and 10 s, and the check at 15 s stops.
     */
    private void checkNetwork() {
        if (!CommonUtils.isNetworkConnected(this)){
            DialogUIUtils.showBottomToast("网络出错，请连接网络");
            networkHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkNetwork();
                }
            }, 5000);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void showRegisterSucceed(RegisterSucceedEvent event) {
        drawerLayout.closeDrawers();
        // A new dialog is built for each event and is not stored in a field; only the holder and
        // its close listener refer to it.
        Dialog dialog = new AppCompatDialog(this);
        View view = getLayoutInflater().inflate(R.layout.register_succeed_book_currency, null);
        dialog.setContentView(view);
        // The transparent window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//屏幕背景透明化
        RegisterSucceedViewHolder holder = new RegisterSucceedViewHolder(dialog);
        // The holder must be bound before showBookCurrency, which writes to tvBookCurrency.
        ButterKnife.bind(holder, view);
        holder.showBookCurrency(event.getBookCurrency());
        dialog.show();
    }

    /**
     * An inner class that holds the dialog so the close tap can cancel it.
     */
    class RegisterSucceedViewHolder {
        Dialog dialog;
        @BindView(R.id.tv_book_currency)
        TextView tvBookCurrency;

        RegisterSucceedViewHolder(Dialog dialog) {
            this.dialog = dialog;
        }

        void showBookCurrency(int bookCurrency) {
            // For example, 50 becomes "+50书币".
            tvBookCurrency.setText("+" + bookCurrency + "书币");
        }

        @OnClick(R.id.iv_close)
        void close() {
            dialog.cancel();
        }
    }

    /**
     * For each page, a fragment that is already added gets the red-bag list at once; one not yet
     * added gets the list stored in its arguments under "redbag". pagerAdapter is set only in
     * setupViewPager, so this must be called after loadData.
     */
    public void updateRedbagFragments(List<CityConfigBean.ResultBean.RedbagBean> redbagBeans){
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TitleFragment fragment = pagerAdapter.getFragment(i);
            if (fragment.isAdded()){
                fragment.loadRedbagIcons(redbagBeans);
            } else {
                Bundle args = new Bundle();
                // The caller must pass an ArrayList, because the list is cast to one here.
                args.putParcelableArrayList("redbag", (ArrayList<? extends Parcelable>) redbagBeans);
                // setArguments replaces whatever argument bundle the fragment had before.
                fragment.setArguments(args);
            }
        }
    }

    @Override
    public void loadData() {

        setupViewPager();
        drawerLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        checkNetwork();//检查网络是否正常,否则提示
        // The presenter subscriptions are made after the pager is built, so its callbacks find the
        // views in place.
        presenter.observeRegisterSucceed();
        presenter.observeExitClicks(backSubject);
        startService(new Intent(this, UpdateBookServer.class));

        Intent intent = new Intent(this, SyncService.class);
        intent.putExtra("action", 2);
        startService(intent);

    }

    @Override
    protected void injectComponent() {
        buildComponent().injectMainActivity(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onReset() {
        finish();
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called, so a back press only emits into backSubject.
        backSubject.onNext(1);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending checkNetwork runnable so it cannot run after the activity is
        // destroyed.
        networkHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
