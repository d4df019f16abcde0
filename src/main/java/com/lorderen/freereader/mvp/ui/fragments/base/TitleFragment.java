/*
 * Adds a title bar with search, drawer and gift icons to BaseFragment's view setup, for fragments
 * whose own content comes from getTitleLayoutId(). The base layout holds two bar variants.
 * prepareRootView looks up both sets of views, appends the subclass content and gives the search
 * and person icons of both bars the same click handlers. initViews, which BaseFragment runs after
 * prepareRootView, shows the first bar, sets its text from getTitle() and, when the arguments
 * carry a non-empty "redbag" list, fills both gift icons from the list's first entry.
 */
package com.lorderen.freereader.mvp.ui.fragments.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.CityConfigBean;
import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.SearchActivity;
import com.lorderen.freereader.mvp.ui.activities.WebActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public abstract class TitleFragment<T extends MvpPresenter> extends BaseFragment<T>{
    protected TextView titleView;
    /**
     * The first set lives in ll_title and the second, with "1"-suffixed ids, in ll_title2; every
     * handler is applied to both so either bar behaves the same.
     */
    protected ImageView giftIcon,searchIcon,personIcon;
    protected ImageView giftIcon2,searchIcon2,personIcon2;
    protected LinearLayout titleLayout,titleLayout2;
    protected View underline;
    @Override
    public void initViews(View rootView) {
        // The first bar is visible and the second hidden by default; subclasses may swap them
        // later.
        titleLayout.setVisibility(View.VISIBLE);
        titleLayout2.setVisibility(View.GONE);
        titleView.setText(getTitle());
        Bundle bundle = getArguments();
        if (bundle!=null){
            // If there is no bundle, no "redbag" key or an empty list, the gift icons keep their
            // layout image and get no click handler.
            List<CityConfigBean.ResultBean.RedbagBean> redbags = bundle.getParcelableArrayList("redbag");
            if (redbags!=null&&redbags.size()>0){loadRedbagIcons(redbags);}
        }
    }

    @Override
    public int getLayoutId() {
        // The shared layout holding both bars; subclass content is appended to it as the last
        // child in prepareRootView.
        return R.layout.layout_title;
    }

    @Override
    protected void prepareRootView(ViewGroup rootView) {
        super.prepareRootView(rootView);
        // This local titleLayout is the subclass content view, not the field of the same name,
        // which refers to the ll_title bar.
        View titleLayout = getLayoutInflater().inflate(getTitleLayoutId(), rootView, false);
        // These lookups run before the content is added, so they search only the views of
        // layout_title.
        this.titleLayout = (LinearLayout) rootView.findViewById(R.id.ll_title);
        this.personIcon = (ImageView) rootView.findViewById(R.id.iv_person);
        this.titleView = (TextView) rootView.findViewById(R.id.bar_title);
        this.giftIcon = (ImageView) rootView.findViewById(R.id.iv_gift);
        this.searchIcon = (ImageView) rootView.findViewById(R.id.iv_search);
        this.underline = rootView.findViewById(R.id.bar_underline);

        this.titleLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_title2);
        this.personIcon2 = (ImageView) rootView.findViewById(R.id.iv_person1);
        this.giftIcon2 = (ImageView) rootView.findViewById(R.id.iv_gift1);
        this.searchIcon2 = (ImageView) rootView.findViewById(R.id.iv_search1);
        // Overridable so a subclass can place its content somewhere other than the end of the
        // root.
        addViewToGroup(rootView, titleLayout);


        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchActivity.class);
                startActivity(intent);
            }
        });
        personIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be MainActivity; any other host throws
                // ClassCastException when the icon is tapped.
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.getDrawerLayout().openDrawer(Gravity.LEFT);
            }
        });
        searchIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchActivity.class);
                startActivity(intent);
            }
        });
        personIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.getDrawerLayout().openDrawer(Gravity.LEFT);
            }
        });
    }

    protected void addViewToGroup(ViewGroup rootView, View titleLayout){
        rootView.addView(titleLayout);
    }

    protected abstract int getTitleLayoutId();

    public void loadRedbagIcons(final List<CityConfigBean.ResultBean.RedbagBean> redbags){
        if (redbags!=null&&redbags.size()>0){
            // Only the first entry is used. The image loads asynchronously and is set on both gift
            // icons when ready, while the click handlers below are set at once, so a tap works
            // before the image arrives.
            Glide.with(activity).load(redbags.get(0).getImageUrl())
                    .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            giftIcon.setImageDrawable(resource);
                            giftIcon2.setImageDrawable(resource);
                        }
                    });
            this.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TCAgent.onEvent(activity,"首页礼物点击");
                    WebActivity.start(activity, "福利",redbags.get(0).getUrl());
                }
            });
            this.giftIcon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TCAgent.onEvent(activity,"首页礼物点击");
                    WebActivity.start(activity, "福利",redbags.get(0).getUrl());
                }
            });
        }
    }
    public abstract int getTitleBarMode();
    public abstract String getTitle();
    @Override
    public void initData() {

    }
}
