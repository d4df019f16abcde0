/*
 * Builds the book-city screen from several parts: a title bar that switches between two layouts as
 * the page scrolls, an image banner, four fixed entry tiles and a list of novels. initViews sets
 * the top-of-page title state, attaches a scroll listener after the first layout pass, and asks
 * the presenter for the config and the novel models. The CityView callbacks showCityConfig and
 * showCityModels take the results. The config fills the banner and stores the two web URLs behind
 * the third and fourth tiles, and each models result appends novels to a lazily built adapter.
 * Banner auto-play is stopped in onPause and restarted in onResume.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.recyclerview.base.HeaderViewAdapter;
import com.lorderen.device.util.Logger;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.CityConfigBean;
import com.lorderen.freereader.bean.CityModels;
import com.lorderen.freereader.mvp.presenter2.CityPresenter;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.RankingActivity;
import com.lorderen.freereader.mvp.ui.activities.SpecialActivity;
import com.lorderen.freereader.mvp.ui.activities.WebActivity;
import com.lorderen.freereader.mvp.ui.adapters.NovelMultiTypeAdapter;
import com.lorderen.freereader.mvp.ui.fragments.base.TitleFragment;
import com.lorderen.freereader.mvp.view.CityView;
import com.lorderen.freereader.widget.DISRecyclerView;
import com.lorderen.freereader.widget.ObservableScrollView;
import com.tendcloud.tenddata.TCAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookCityFragment extends TitleFragment<CityPresenter> implements CityView {

    private static final String TAG = BookCityFragment.class.getSimpleName();

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.recyclerView)
    DISRecyclerView recyclerView;

    @BindView(R.id.ivimg1)
    ImageView ivimg1;
    @BindView(R.id.ivimg2)
    ImageView ivimg2;
    @BindView(R.id.ivimg3)
    ImageView ivimg3;
    @BindView(R.id.ivimg4)
    ImageView ivimg4;
    @BindView(R.id.tvtext1)
    TextView tvtext1;
    @BindView(R.id.tvtext2)
    TextView tvtext2;
    @BindView(R.id.tvtext3)
    TextView tvtext3;
    @BindView(R.id.tvtext4)
    TextView tvtext4;

    @BindView(R.id.llmodel1)
    LinearLayout llmodel1;
    @BindView(R.id.llmodel2)
    LinearLayout llmodel2;
    @BindView(R.id.llmodel3)
    LinearLayout llmodel3;
    @BindView(R.id.llmodel4)
    LinearLayout llmodel4;

    @BindView(R.id.obserscroll)
    ObservableScrollView obserscroll;


    /**
     * Banner entries from the latest config, kept so that a clicked position can be mapped back to
     * its entry; null until showCityConfig runs, which openBannerItem checks for.
     */
    private List<CityConfigBean.ResultBean.BannerBean> banners;

    /**
     * Filled from banners in the same order, so index i here and in banners refer to the same
     * slide.
     */
    private List<String> bannerImageUrls = new ArrayList<>();

    private NovelMultiTypeAdapter novelAdapter;
    /**
     * Created together with novelAdapter in initRecyclerView, so it stays null until the first
     * showCityModels call.
     */
    HeaderViewAdapter wrapperAdapter;//给adapter再一层包装,以实现网络错误页面的添加

    /**
     * Both URLs come from the config; while either is null or empty, its tile shows a toast
     * instead of opening a page.
     */
    private String cartoonUrl;
    private String hotpointUrl;

    @Inject
    public BookCityFragment() {
    }

    @Override
    protected void beforeInit() {
        getFragmentComponent().injectBookCityFragment(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Starts in the top-of-page state, the same one the scroll listener sets for any offset up
        // to 300.
        titleLayout2.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.GONE);
        underline.setVisibility(View.GONE);

        initScrollListener();

        loadData();
    }

    @Override
    public void initData() {

    }

    private void loadData() {
        // Two separate loads: the config result fills the banner and tile URLs, and the models
        // result fills the list.
        presenter.loadCityConfig();
        presenter.loadCityModels();
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.fragment_bookcity;
    }

    @Override
    protected void addViewToGroup(ViewGroup root, View rootView) {
        // Index 0 puts the inflated page ahead of the root's other children instead of appending
        // it after them.
        root.addView(rootView, 0);
    }

    @Override
    public String getTitle() {
        return "书城";
    }

    @Override
    public int getTitleBarMode() {
        return R.drawable.bookcity_icon;
    }

    /**
     * Progress and message callbacks are no-ops, so this screen shows nothing for them.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void showCityConfig(CityConfigBean configBean) {
        // Every value is read from getResult(); the cast to MainActivity fails unless this
        // fragment is hosted by MainActivity.
        banners = configBean.getResult().getBanner();
        ((MainActivity) activity).updateRedbagFragments(configBean.getResult().getRedbag());
        hotpointUrl = configBean.getResult().getHotpoint();
        cartoonUrl = configBean.getResult().getCartoon();

        // This must run after banners is assigned, because loadBannerImages iterates over that
        // list.
        loadBannerImages();
    }

    @Override
    public void showCityModels(CityModels models) {
        // The adapters are built on the first result only, so later calls reuse them.
        if (novelAdapter == null) {
            initRecyclerView();
        }
        // Null or empty results are skipped; novels are appended rather than replaced, so each
        // call grows the list.
        if (models != null && models.getResult().getNovels().size() > 0) {
            novelAdapter.addNovels(models.getResult().getNovels());

            // The wrapper is the adapter attached to the RecyclerView, so it is the one notified.
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    private void openBannerItem(int position) {
        // Guards against a click arriving before the config has loaded or beyond the end of the
        // entry list; in either case the click is only logged.
        if (banners != null && position < banners.size()) {
            CityConfigBean.ResultBean.BannerBean bannerBean = banners.get(position);
            Logger.logNotice(TAG, "click:" + APPApplication.gsonInstance().toJson(bannerBean));
            // Type 1 opens the entry's URL in WebActivity, type 2 opens BookActivity with the book
            // id, author and cover, and any other type does nothing.
            switch (bannerBean.getType()) {
                case 1://打开网页
                    WebActivity.start(activity, "专题", bannerBean.getUrl());
                    break;
                case 2://打开图书
                    BookActivity.start(activity, bannerBean.getBookId(), bannerBean.getAuthor(), bannerBean.getCover());
                    break;
                default:
                    break;
            }
        } else {
            Logger.logError(TAG, "posision not good");
        }
    }

    private void initBanner() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each slide is loaded center-cropped; the cast requires the host to be an
                // Activity.
                Glide.with((Activity) activity).load(path).centerCrop().into(imageView);
            }
        });
        banner.setImages(bannerImageUrls);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                openBannerItem(position);
                // The zero-based position is sent as the event label, so the first slide reports
                // 0.
                TCAgent.onEvent(activity, "点击首页Banner","第" + position + "推广位");
            }
        });

        // Auto-play switches slides every 2500 ms with a depth-page transition; 6 is passed as the
        // indicator gravity.
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(6);
        banner.start();

    }

    private void initScrollListener() {
        // Waits for the first layout pass, then removes itself so that the scroll listener is
        // attached only once.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // removeOnGlobalLayoutListener needs API 16, which is why the method carries this
            // annotation.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Thresholds on the vertical offset t: up to 300, the second title layout shows
                // with no underline; above 300, the first title layout and its underline show. For
                // example, t = 150 keeps the top state and t = 301 switches.
                obserscroll.setOnObservableScrollViewListener(new ObservableScrollView.ScrollListener() {
                    @Override
                    public void onScrolled(int l, int t, int oldl, int oldt) {
                        //ObservableScrollView是自定义的ScrollView，下面方法为监听scrollView滑动值的改变
                        if (t <= 0) {
                            titleLayout2.setVisibility(View.VISIBLE);
                            titleLayout.setVisibility(View.GONE);
                            underline.setVisibility(View.GONE);
                        } else if (t > 300) {
                            titleLayout.setVisibility(View.VISIBLE);
                            titleLayout2.setVisibility(View.GONE);
                            underline.setVisibility(View.VISIBLE);
                        } else {
                            titleLayout2.setVisibility(View.VISIBLE);
                            titleLayout.setVisibility(View.GONE);
                            underline.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    private void loadBannerImages() {
        // Image URLs are collected in entry order, which keeps slide i matched to banners.get(i)
        // in openBannerItem.
        for (CityConfigBean.ResultBean.BannerBean banner :
                banners) {
            bannerImageUrls.add(banner.getImageUrl());
        }

        // The banner is configured and started only once the URL list is filled, since setImages
        // receives this list.
        initBanner();
    }

    private void initRecyclerView() {
        // The adapter starts empty; novels arrive later through addNovels.
        novelAdapter = new NovelMultiTypeAdapter(activity, new ArrayList<>());
        wrapperAdapter = new HeaderViewAdapter<>(novelAdapter);
        recyclerView.setLayoutManager(new InconsistencyLayoutManager(activity));
        // The network-error layout sits above the novels as a header; inflating with attachToRoot
        // false leaves it to the RecyclerView to add.
        wrapperAdapter.addHeaderView(LayoutInflater.from(activity).inflate(R.layout.network_error, recyclerView, false));
        recyclerView.setAdapter(wrapperAdapter);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Sliding stops while the fragment is paused and resumes in onResume; onPageEnd here pairs
        // with onPageStart there.
        banner.stopAutoPlay();

        TCAgent.onPageEnd(activity, "书城");
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();

        TCAgent.onPageStart(activity, "书城");
    }

    /**
     * Triggered by a click on llmodel1 through the generated view binding.
     */
    @OnClick(R.id.llmodel1)
    public void onClickRanking() {
        RankingActivity.start(activity);
        TCAgent.onEvent(activity, "榜单");
    }

    /**
     * Triggered by a click on llmodel2 through the generated view binding.
     */
    @OnClick(R.id.llmodel2)
    public void onClickSpecial() {
        SpecialActivity.start(activity);
        TCAgent.onEvent(activity, "完结");
    }

    @OnClick(R.id.llmodel3)
    public void onClickCartoon() {
        // A null or empty URL, for example before the config has loaded, shows a bottom toast
        // instead of opening a page.
        if (TextUtils.isEmpty(cartoonUrl)) {
            DialogUIUtils.showBottomToast("可能发生了些意外，暂时打不开");

        } else {
            TCAgent.onEvent(activity, "推广");
            WebActivity.start(activity, "推广", cartoonUrl);
        }
    }

    @OnClick(R.id.llmodel4)
    public void onClickHot() {
        // Same guard as onClickCartoon, applied to the hot-point URL.
        if (TextUtils.isEmpty(hotpointUrl)) {
            DialogUIUtils.showBottomToast("可能发生了些意外，暂时打不开");
        } else {
            TCAgent.onEvent(activity, "热点");
            WebActivity.start(activity, "热点", hotpointUrl);
        }
    }

}
