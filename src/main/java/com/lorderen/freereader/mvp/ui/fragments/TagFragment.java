/*
 * Shows the category page: three tabs (male, female, other) over a 2-column grid of category
 * names. selectGender stores the chosen tab in AppPreferences, refills the shared tags list from
 * BookCategories, highlights that tab and then creates or refreshes the adapter. initViews
 * restores the saved tab, so the choice survives restarts. A tap on a category opens SortActivity
 * with the gender, its sub-genre tags and the title, and logs an analytics event.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.freereader.R;
import com.lorderen.freereader.data.BookCategories;
import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import com.lorderen.freereader.mvp.ui.activities.SortActivity;
import com.lorderen.freereader.mvp.ui.adapters.IconTextAdapter;
import com.lorderen.freereader.mvp.ui.fragments.base.TitleFragment;
import com.lorderen.freereader.pref.AppPreferences;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 分类
 */
public class TagFragment extends TitleFragment<MvpPresenter> {

    @BindView(R.id.ll_boy)
    LinearLayout llBoy;
    @BindView(R.id.ll_girl)
    LinearLayout llGirl;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rv_item)
    RecyclerView mRv;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.view_boy)
    View vBoy;
    @BindView(R.id.view_girl)
    View vGirl;
    @BindView(R.id.view_other)
    View vOther;

    /**
     * Takes the values 0 (male), 1 (female) or 2 (other). The click listener reads it at tap time,
     * so one listener serves every tab.
     */
    private int selectedGender;
    private ColorStateList selectedColor;
    private ColorStateList unselectedColor;
    private IconTextAdapter tagAdapter;
    /**
     * The same list object is given to the adapter and refilled in place on each tab change.
     */
    private ArrayList<String> tags = new ArrayList<>();

    @Override
    protected int getTitleLayoutId() {
        return R.layout.fragment_tag;
    }

    @Override
    public String getTitle() {
        return "分类";
    }

    private void selectGender(int gender) {
        selectedGender = gender;
        // Persisted before the switch, so any value passed in is saved, even one that matches no
        // case.
        AppPreferences.getInstance(activity).setTagType(gender);
        // A value other than 0, 1 or 2 matches no case. tags keeps its old contents (empty on
        // first load) and no tab is highlighted, but the adapter is still built.
        switch (gender) {
            case 0:
                tags.clear();
                Collections.addAll(tags, BookCategories.genreNames);
                tvBoy.setTextColor(selectedColor);
                vBoy.setVisibility(View.VISIBLE);
                tvGirl.setTextColor(unselectedColor);
                vGirl.setVisibility(View.GONE);
                tvOther.setTextColor(unselectedColor);
                vOther.setVisibility(View.GONE);
                break;
            case 1:
                tags.clear();
                Collections.addAll(tags, BookCategories.femaleCategories);
                tvBoy.setTextColor(unselectedColor);
                vBoy.setVisibility(View.GONE);
                tvGirl.setTextColor(selectedColor);
                vGirl.setVisibility(View.VISIBLE);
                tvOther.setTextColor(unselectedColor);
                vOther.setVisibility(View.GONE);
                break;
            case 2:
                tags.clear();
                Collections.addAll(tags, BookCategories.styleNames);
                tvBoy.setTextColor(unselectedColor);
                vBoy.setVisibility(View.GONE);
                tvGirl.setTextColor(unselectedColor);
                vGirl.setVisibility(View.GONE);
                tvOther.setTextColor(selectedColor);
                vOther.setVisibility(View.VISIBLE);
                break;
        }
        if (tagAdapter == null) {
            tagAdapter = new IconTextAdapter(activity, tags);
            tagAdapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                    Intent intent = new Intent(activity, SortActivity.class);
                    if (selectedGender == 0) {
                        intent.putExtra("gender", "male");
                        // pos indexes maleSubGenreGroups directly, so that array must stay in the
                        // same order and length as genreNames.
                        intent.putExtra("tags", BookCategories.maleSubGenreGroups[pos]);
                        TCAgent.onEvent(activity, "分类男", tags.get(pos));
                    } else if (selectedGender == 1) {
                        intent.putExtra("gender", "female");
                        // Same positional pairing: femaleSubGenreGroups must line up with
                        // femaleCategories.
                        intent.putExtra("tags", BookCategories.femaleSubGenreGroups[pos]);
                        TCAgent.onEvent(activity, "分类女", tags.get(pos));
                    } else {
                        intent.putExtra("gender", "other");
                        // Every category under "other" sends the same lifeSubGenres tags, whatever
                        // pos is.
                        intent.putExtra("tags", BookCategories.lifeSubGenres);
                        TCAgent.onEvent(activity, "分类其他", tags.get(pos));
                    }
                    intent.putExtra("title", tags.get(pos));
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                    return false;
                }
            });
        } else {
            tagAdapter.setData(tags);
        }
        // Called after the data is set, on both the create and the refresh path.
        tagAdapter.setMode(gender);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The colors must be loaded before selectGender, which applies them to the tab labels.
        selectedColor = getResources().getColorStateList(R.color.red_title);
        unselectedColor = getResources().getColorStateList(R.color.text_color);
        selectedGender = AppPreferences.getInstance(activity).getTagType();
        selectGender(selectedGender);
        mRv.setLayoutManager(new GridLayoutManager(activity, 2));
        // This comes after selectGender because that call creates tagAdapter; setting it earlier
        // would attach null.
        mRv.setAdapter(tagAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getTitleBarMode() {
        return R.drawable.fenlei_icon;
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick({R.id.ll_boy, R.id.ll_girl, R.id.ll_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_boy:
                // Tapping the tab that is already active does nothing, which avoids re-saving the
                // preference and rebuilding the list.
                if (selectedGender != 0)
                    selectGender(0);
                break;
            case R.id.ll_girl:
                if (selectedGender != 1)
                    selectGender(1);
                break;
            case R.id.ll_other:
                if (selectedGender != 2)
                    selectGender(2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started on resume and ended on pause under the same page name, so the analytics timing
        // pairs up.
        TCAgent.onPageStart(activity,"分类");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(activity,"分类");
    }
}
