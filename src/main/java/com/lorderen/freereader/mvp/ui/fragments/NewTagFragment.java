/*
 * Shows the book category screen: a two-column grid of the names in BookCategories.tagNames.
 * Tapping a name logs an analytics event and opens NewSortActivity with that name as the "title"
 * extra. initViews lets the TitleFragment base set up first, then builds the adapter and attaches
 * it. Resume and pause report page start and end to TCAgent.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.freereader.R;
import com.lorderen.freereader.data.BookCategories;
import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import com.lorderen.freereader.mvp.ui.activities.NewSortActivity;
import com.lorderen.freereader.mvp.ui.adapters.TextIconAdapter;
import com.lorderen.freereader.mvp.ui.fragments.base.TitleFragment;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 分类
 */

public class NewTagFragment extends TitleFragment<MvpPresenter> {

    @BindView(R.id.rv_item) RecyclerView mRv;

    private TextIconAdapter adapter;
    private ArrayList<String> tagList = new ArrayList<>();

    /*
        初始化适配器
     */
    private void initAdapter() {
        // Clearing first keeps the names from doubling if initViews runs again on the same
        // fragment.
        tagList.clear();
        Collections.addAll(tagList, BookCategories.tagNames);
        adapter = new TextIconAdapter(activity, tagList);

        adapter.setItemListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(activity, NewSortActivity.class);
                // position indexes tagList, the same list the adapter displays, so the tapped cell
                // and the logged name match.
                TCAgent.onEvent(activity, "分类", tagList.get(position));
                intent.putExtra("title", tagList.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.fragment_new_tag;
    }

    @Override
    public String getTitle() {
        return "分类";
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        initAdapter();
        // A span count of 2 lays the category cells out in two columns.
        mRv.setLayoutManager(new GridLayoutManager(activity, 2));
        mRv.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getTitleBarMode() {
        return R.drawable.fenlei_icon;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onPageStart in onResume, so the time spent on the 分类 page is measured
        // between resume and pause.
        TCAgent.onPageEnd(activity, "分类");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(activity, "分类");
    }
}
