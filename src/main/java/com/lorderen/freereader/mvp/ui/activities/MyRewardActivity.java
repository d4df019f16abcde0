/*
 * Lists the signed-in user's lottery prize records with paged loading. loadData requests page 1
 * with the account token, then creates the adapter and a load-more listener. Each load-more
 * request asks for pageIndex and then increments it. showLotteryRecord appends each non-empty
 * page, and ends paging when a page is null or empty.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.bean.LotteryRecord;
import com.lorderen.freereader.mvp.presenter2.LotteryRecordPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.LotteryRecordAdapter;
import com.lorderen.freereader.mvp.view.LotteryRecordView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyRewardActivity extends TitleActivity<LotteryRecordPresenter> implements LotteryRecordView {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    AccountManager accountManager;
    /**
     * Next page to request; it starts at 2 because loadData asks for page 1 directly, so load-more
     * asks for 2, 3 and so on.
     */
    private int pageIndex = 2;
    private LotteryRecordAdapter rewardAdapter;


    @Override
    protected void injectComponent() {
        buildComponent().injectMyRewardActivity(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_reward;
    }

    @Override
    public String getBarTitleText() {
        return "我的奖品";
    }

    @Override
    public void loadData() {
        accountManager = AccountManager.getInstance();
        // The token is read from AccountManager's current user on each request, so a user must be
        // signed in when this screen loads.
        presenter.loadLotteryRecords(accountManager.getUser().getToken(), 1);
        List<LotteryRecord.Records> recordList = new ArrayList<>();
        rewardAdapter = new LotteryRecordAdapter(recordList);
        rewardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadLotteryRecords(accountManager.getUser().getToken(), pageIndex);
                // Incremented after the request, whatever that request returns, so each trigger
                // asks for a new page.
                pageIndex++;
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(rewardAdapter);
    }

    @Override
    public void showLotteryRecord(LotteryRecord lotteryRecord) {
        // A null response, null records or an empty list all end load-more, so no further pages
        // are requested.
        if (lotteryRecord == null || lotteryRecord.getRecords() == null || lotteryRecord.getRecords().size() <= 0) {
            rewardAdapter.loadMoreEnd();
        } else {
            // The raw Collection cast lets the records list be passed to addData; appended rows
            // follow earlier pages.
            rewardAdapter.addData((Collection) lotteryRecord.getRecords());
            rewardAdapter.loadMoreComplete();
        }

    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

}
