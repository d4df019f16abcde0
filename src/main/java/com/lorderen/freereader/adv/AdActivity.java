/*
 * Shows a full-screen gate that the user must get past before reading on, by opening an ad,
 * spending book coins, or going VIP, over a blurred capture of another activity's window. loadData
 * picks one of three panels from the stored free choice and asks the presenter for the coin price,
 * which comes back in showNoAdInfo; taps arrive in OnClick and lead to showAdByConfig, a coin
 * spend answered by showNotAdCount, or the VIP purchase screen. Whichever path succeeds sets
 * adDone and stores a new free choice for the next visit. adDone then lets key presses through,
 * makes onResume close the screen, and makes onDestroy advance the book's chapter count.
 */
package com.lorderen.freereader.adv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.baidu.mobads.BaiduManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorderen.device.util.Logger;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.NoAdInfo;
import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.config.AdManager;
import com.lorderen.freereader.mvp.presenter2.NoAdPresenter;
import com.lorderen.freereader.mvp.state.AppState;
import com.lorderen.freereader.mvp.ui.activities.BaseActivity;
import com.lorderen.freereader.mvp.ui.activities.Read2Activity;
import com.lorderen.freereader.mvp.ui.activities.RechargeActivity;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.mvp.ui.activities.SplashActivity;
import com.lorderen.freereader.mvp.ui.activities.VIPChargeActivity;
import com.lorderen.freereader.mvp.view.NoAdView;
import com.lorderen.freereader.pref.SharedPreferencesUtil;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.utils.DeviceUtils;
import com.lorderen.freereader.utils.StackBlurUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class AdActivity extends BaseActivity<NoAdPresenter> implements NoAdView {

    private static final String TAG = AdActivity.class.getSimpleName();
    @BindView(R.id.line)
    View viewLine;
    @BindView(R.id.ll_guanggao)
    LinearLayout llGg;
    @BindView(R.id.ll_shubi)
    LinearLayout llShubi;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.tv_vip_go)
    TextView llVipGo;
    @BindView(R.id.tv_other_ways)
    TextView tvOtherWays;
    @BindView(R.id.tv_other_way)
    TextView tvOtherWay;
    @BindView(R.id.tv_shubi_go)
    TextView tvShubiGo;
    @BindView(R.id.rl_img1)
    RelativeLayout rlImg1;
    @BindView(R.id.iv_img1)
    ImageView img1;
    @BindView(R.id.ivBaiduImg)
    ImageView baiduImg;
    @BindView(R.id.ll_use_shubi)
    LinearLayout llUseShubi;
    @BindView(R.id.ll_use_vip)
    LinearLayout llUseVip;
    @BindView(R.id.tv_use_shubi)
    TextView tvUseShubi;
    @BindView(R.id.tv_every_shubi)
    TextView tvEveryShubi;
    @BindView(R.id.tv_shubi_count)
    TextView tvShubiCount;
    @BindView(R.id.shubi_flContainer)
    LinearLayout shubiflcontainer;
    @BindView(R.id.vip_flContainer)
    LinearLayout vipflcontainer;
    @BindView(R.id.flContainer)
    LinearLayout flcontainer;
    SharedPreferencesUtil prefs2;
    /**
     * Read in loadData and showNoAdInfo to choose the panel, and rewritten through prefs2 when a
     * path succeeds, so the next visit opens on the path used last.
     */
    private int adMode;      //0:广告， 1:书币, 2:VIP
    private String bookId;
    private NativeExpressAD nativeAd;
    /**
     * Views from the express ad request in loadFeedAd, kept so onDestroy can destroy each one.
     */
    List<NativeExpressADView> nativeAdViews;
    /**
     * Views from loadShubiAd's request, shown in the coin or VIP panel and destroyed in onDestroy.
     */
    List<NativeExpressADView> shubiAdViews;
    /**
     * Price data from the presenter; stays null until showNoAdInfo gets a non-null bean, and the
     * coin click path finishes the screen while it is null.
     */
    private NoAdInfo noAdInfo;
    /**
     * Capture made once in onWindowFocusChanged and reused, so focus changes do not repeat the
     * capture.
     */
    private Bitmap screenshot;
    private boolean blurred;
    /**
     * Set by every path that gets the user past the gate: ad click, coin spend, returned click
     * result, or an exception in showAdByConfig. While false, onKeyDown swallows keys; once true,
     * onResume and onDestroy act on it.
     */
    private boolean adDone;

    /**
     * Filled only in the custom-ad branch of showAdByConfig, from AdManager.currentAdItem.
     */
    private String adType;

    /**
     * Returns a copy of the given activity's whole decor view from its drawing cache, or null when
     * the activity, decor view or cache is missing.
     */
    private Bitmap captureScreen(Activity context) {
        if (context == null) {
            Logger.logNotice(TAG, "view activity is null");
            return null;
        }
        View dView = context.getWindow().getDecorView();
        if (dView != null) {
            dView.setDrawingCacheEnabled(true);
            dView.buildDrawingCache();
            Bitmap bmp = dView.getDrawingCache();
            Rect frame = new Rect();
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;

            // The crop size comes from the device's screen width and content height, not from the
            // captured bitmap.
            int width = DeviceUtils.getScreenWidth(this);
            int height = DeviceUtils.getContentHeight(this);

            Bitmap bp = null;
            if (bmp == null) {
                return null;
            } else {
                // Clamps the crop height so createBitmap does not read below the cached bitmap;
                // for example a content height of 1920 against a 1794-pixel cache becomes 1794.
                if (height > bmp.getHeight()) {
                    height = bmp.getHeight();
                }
                bp = Bitmap.createBitmap(bmp, 0, 0, width,
                        height);
                // The copy is separate from the drawing cache, so the cache can be released before
                // returning.
                dView.destroyDrawingCache();
            }
            return bp;
        }
        return null;
    }

    /**
     * Paints a darkened, blurred, scaled-down copy of bmp as the view's background; setBackground
     * is why API 16 is required.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void blurView(Bitmap bmp, View view) {
        long startMs = System.currentTimeMillis();

        // Blurring at 1/2.5 size makes the blur cheaper; a 1080 by 1920 view gives a 432 by 768
        // overlay.
        float SCALE_FACTOR = 2.5f;
        float BLUR_RADIUS = 6f;
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / SCALE_FACTOR),
                (int) (view.getMeasuredHeight() / SCALE_FACTOR), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);

        // Shifts the drawing so the part of the bitmap under the view lands at the overlay's
        // origin, in the same scaled units.
        canvas.translate(-view.getLeft() / SCALE_FACTOR, -view.getTop() / SCALE_FACTOR);

        // Scaling by 0.4 maps the full-size screenshot onto the smaller overlay.
        canvas.scale(1 / SCALE_FACTOR, 1 / SCALE_FACTOR);

        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bmp, 0, 0, paint);
        // Black at alpha 125 of 255 darkens the capture by about half so the panels stand out.
        canvas.drawARGB(125, 0, 0, 0);

        // The blur runs on the small overlay; when the view stretches it back to full size the
        // result looks softer still.
        overlay = StackBlurUtils.stackBlur(overlay, (int) BLUR_RADIUS, true);

        view.setBackground(new BitmapDrawable(getResources(), overlay));
        Log.e("Blur", "cost " + (System.currentTimeMillis() - startMs) + "ms");
    }

    /**
     * Handles every gate button; nothing is done offline because each path needs the network.
     */
    @OnClick({R.id.rl_img1, R.id.tv_other_way, R.id.tv_other_ways, R.id.tv_shubi_go, R.id.ll_use_vip, R.id.ll_use_shubi,
            R.id.tv_vip_go})
    public void OnClick(View v) {
        if (!DeviceUtils.isNetworkAvailable(activity)) {
            DialogUIUtils.showBottomToast("请先连接网络！");
            return;
        }
        switch (v.getId()) {
            // Image tap: picks and shows an ad by chapter position and config, see showAdByConfig.
            case R.id.rl_img1:
                showAdByConfig();
                TCAgent.onEvent(activity, "广告跳过");
                break;
            // Both "other way" links switch to the ad panel and load the configured ad image into
            // it.
            case R.id.tv_other_way:
            case R.id.tv_other_ways:
                viewLine.setVisibility(View.VISIBLE);
                llGg.setVisibility(View.VISIBLE);
                llShubi.setVisibility(View.GONE);
                llVip.setVisibility(View.GONE);

                if (AdManager.currentAdItem != null && !TextUtils.isEmpty(AdManager.currentAdItem.getImgUrl())) {
                    Glide.with(this).load(AdManager.currentAdItem.getImgUrl()).diskCacheStrategy(
                            DiskCacheStrategy.SOURCE).priority(Priority.IMMEDIATE).into(img1);
                }
                break;
            // Coin path: login is required, a missing or non-positive price ends the screen at
            // once, and the spend request goes out only when the balance covers the price.
            case R.id.tv_shubi_go:
            case R.id.ll_use_shubi:
                if (!AccountManager.getInstance().isLoggedIn()) {
                    goToSign();
                    return;
                }
                if (noAdInfo == null || noAdInfo.getInfo() == null || noAdInfo.getInfo().getScore() <= 0) {
                    finish();
                    return;
                }
                // Balance is checked here against the local user record; the presenter's answer
                // arrives in showNotAdCount.
                if (AccountManager.getInstance().getUser().getCredit() >= noAdInfo.getInfo().getScore()) {
                    presenter.loadNotAdCount(AccountManager.getInstance().getUser().getToken(),
                            System.currentTimeMillis(),
                            noAdInfo.getInfo().getScore());
                } else {
                    // Too few coins: show a toast and open the recharge screen; the gate stays
                    // open.
                    DialogUIUtils.showBottomToast("书币余额不足");
                    Intent intent = new Intent(activity, RechargeActivity.class);
                    startActivity(intent);
                }
                break;
            // VIP path only opens the purchase screen; onResume later lets a user whose type is
            // "V" through.
            case R.id.ll_use_vip:
            case R.id.tv_vip_go:
                if (!AccountManager.getInstance().isLoggedIn()) {
                    goToSign();
                    return;
                }
                Intent intent = new Intent(activity, VIPChargeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_new_ad;
    }

    /**
     * Progress and message callbacks from NoAdView have no effect on this screen.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        buildComponent().injectAdActivity(this);
    }

    /**
     * Requests one express ad for the given panel's container; each call builds a new request and
     * replaces shubiAdViews when it loads.
     */
    private void loadShubiAd(LinearLayout container) {
        NativeExpressAD adNative = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID_3", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Logger.logError(TAG, "onNoAd: " + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                shubiAdViews = adList;
                if (shubiAdViews.size() > 0) {
                    // Clears any earlier ad so the container holds at most one view, the first one
                    // returned.
                    if (container.getChildCount() > 0) {
                        container.removeAllViews();
                    }
                    container.addView(shubiAdViews.get(0));
                    shubiAdViews.get(0).render();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                Logger.logNotice(TAG, "onRenderSuccess");
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {

            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Logger.logNotice(TAG, "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                Logger.logNotice(TAG, "onADClick");
            }

            @Override
            public void onADClosed(NativeExpressADView view) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView view) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView view) {

            }
        });
        adNative.loadAD(1);
    }

    /**
     * Sets up the screen: sends the app to the splash screen when AppState is 0, requests price
     * data if online, then shows the panel for the stored free choice.
     */
    @Override
    public void loadData() {
        if (AppState.getInstance().getState() == 0) {
            Intent intent = new Intent(this, SplashActivity.class);
            // NEW_TASK with CLEAR_TASK empties the task stack, so the splash screen starts a fresh
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        if (DeviceUtils.isNetworkAvailable(activity)) {
            presenter.loadNoAdInfo();
        } else {
            DialogUIUtils.showBottomToast("请先连接网络！");
        }

        prefs2 = new SharedPreferencesUtil();
        adMode = prefs2.getFreeChoice(activity);
        // The book id is used later for the chapter index in showAdByConfig and the count update
        // in onDestroy; it is null if the caller gave no "bookid" extra.
        bookId = getIntent().getStringExtra("bookid");

        // Values other than 0, 1 and 2 leave every panel at its layout default.
        if (adMode == 0) {
            viewLine.setVisibility(View.VISIBLE);
            llGg.setVisibility(View.VISIBLE);
            llShubi.setVisibility(View.GONE);
            llVip.setVisibility(View.GONE);
            if (AdManager.currentAdItem != null && !TextUtils.isEmpty(AdManager.currentAdItem.getImgUrl())) {
                Glide.with(this).load(AdManager.currentAdItem.getImgUrl()).diskCacheStrategy(
                        DiskCacheStrategy.SOURCE).priority(Priority.IMMEDIATE).into(img1);
            }
        } else if (adMode == 1) {
            viewLine.setVisibility(View.VISIBLE);
            llGg.setVisibility(View.GONE);
            llShubi.setVisibility(View.VISIBLE);
            llVip.setVisibility(View.GONE);
        } else if (adMode == 2) {
            viewLine.setVisibility(View.VISIBLE);
            llGg.setVisibility(View.GONE);
            llShubi.setVisibility(View.GONE);
            llVip.setVisibility(View.VISIBLE);
        }

        // Light status bar flag so status icons are drawn dark over the light gate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Called by the presenter with the coin price; a null bean ends the screen, otherwise the
     * labels of the current panel are filled.
     */
    @Override
    public void showNoAdInfo(NoAdInfo bean) {
        if (bean != null) {
            noAdInfo = bean;
            // In ad mode only the coin alternative's label shows the price, for example "使用10书币"
            // for a score of 10.
            if (adMode == 0) {
                tvUseShubi.setText("使用" + bean.getInfo().getScore() + "书币");
            } else if (adMode == 1) {
                tvEveryShubi.setText(bean.getInfo().getScore() + "书币/次");
                if (AccountManager.getInstance().isLoggedIn()) {
                    int shubiCount = AccountManager.getInstance().getUser().getCredit();
                    tvShubiCount.setText("书币余额：" + shubiCount);
                }
                tvShubiGo.setText("- " + bean.getInfo().getScore() + "书币，继续阅读");

                // Coin mode fills price, balance and button text, then loads an ad into the coin
                // panel.
                loadShubiAd(shubiflcontainer);
            } else {
                // Modes 2 and above load the ad into the VIP panel.
                loadShubiAd(vipflcontainer);
            }
        } else {
            finish();
        }
    }

    /**
     * Called after a successful coin spend: stores the coin choice, updates the local balance from
     * the reply, and finishes with adDone set so onDestroy advances the chapter count.
     */
    @Override
    public void showNotAdCount(NotAdCount message) {
        if (message != null) {
            prefs2.setFreeChoice(activity, 1);
            AccountManager.getInstance().setCredit(message.getCredit());
            adDone = true;
            TCAgent.onEvent(activity, "书币跳过");
            DialogUIUtils.showBottomToast("使用书币成功");
            finish();
        }
    }

    /**
     * Hides all choice panels and shows one ad slot: "baidu" shows the image slot, anything else
     * is passed to loadFeedAd as the position id.
     */
    private void showAdOfType(String type) {
        viewLine.setVisibility(View.GONE);
        llGg.setVisibility(View.GONE);
        llShubi.setVisibility(View.GONE);
        llVip.setVisibility(View.GONE);
        if (!type.equals("baidu")) {
            baiduImg.setVisibility(View.GONE);
            flcontainer.setVisibility(View.VISIBLE);
            loadFeedAd(type);
        } else {
            baiduImg.setVisibility(View.VISIBLE);
            flcontainer.setVisibility(View.GONE);
            loadBaiduAd();
        }
    }

    /**
     * Builds and requests the express ad only on the first call; later calls do nothing while
     * nativeAd is set, even with a different posId.
     */
    private void loadFeedAd(final String posId) {
        if (nativeAd == null) {
            nativeAd = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_GDT_APP_ID", posId,
                    new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onNoAD(AdError adError) {
                            Logger.logError(TAG, "onNoAd: " + adError.getErrorMsg());
                        }

                        @Override
                        public void onADLoaded(List<NativeExpressADView> adList) {
                            nativeAdViews = adList;

                            if (nativeAdViews.size() > 0) {
                                if (flcontainer.getChildCount() > 0) {
                                    flcontainer.removeAllViews();
                                }
                                flcontainer.addView(nativeAdViews.get(0));
                                nativeAdViews.get(0).render();
                            }
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView view) {
                            Logger.logNotice(TAG, "onRenderSuccess");
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView view) {

                        }

                        @Override
                        public void onADExposure(NativeExpressADView adView) {
                            Logger.logNotice(TAG, "onADExposure");
                        }

                        // A click on the ad counts as done: stores the ad choice and leaves the
                        // gate.
                        @Override
                        public void onADClicked(NativeExpressADView view) {
                            Logger.logNotice(TAG, "onADClick");
                            adDone = true;
                            prefs2.setFreeChoice(activity, 0);
                            finish();
                        }

                        @Override
                        public void onADClosed(NativeExpressADView adView) {

                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView adView) {
                        }

                        @Override
                        public void onADOpenOverlay(NativeExpressADView adView) {

                        }

                        @Override
                        public void onADCloseOverlay(NativeExpressADView adView) {
                        }
                    });

            nativeAd.loadAD(1);
        }
    }

    private void goToSign() {
        Intent intent = new Intent(activity, SignActivity.class);
        startActivity(intent);
    }

    /**
     * Chooses which ad to show from the chapter position, then from AdManager.currentAdItem; any
     * exception ends the screen with adDone set.
     */
    private void showAdByConfig() {

        try {
            // With no current item or no ad type, fall back to the first express ad position.
            if (AdManager.currentAdItem == null || TextUtils.isEmpty(AdManager.currentAdItem.getAdType())) {
                showAdOfType("YOUR_GDT_POS_ID_1");
                return;
            }

            // The chapter index is divided into blocks of adShowInterval and the block number
            // taken mod 6 rotates the source.
            int chapterCount = BookRepository.getInstance().getChapterIndex(bookId);
            // For example, with interval 5 and index 17: 17 / 5 = 3, 3 % 6 = 3, so the second
            // express position is used; index 12 gives 2 and the image slot; indexes 5 to 9 give 1
            // and fall to the item's own type.
            int tmp = (chapterCount / AdManager.adShowInterval) % 6;
            if (tmp == 0) {
                // 腾讯广告
                showAdOfType("YOUR_GDT_POS_ID_1");
            } else if (tmp == 3) {
                showAdOfType("YOUR_GDT_POS_ID_2");
            } else if (tmp == 2 || tmp == 5) {
                // Blocks 2 and 5 of each cycle of six use the image feed.
                showAdOfType("baidu");
            } else if ("df".equals(getAdType())) {
                // 腾讯广告
                showAdOfType("YOUR_GDT_POS_ID_1");
            } else {
                // Blocks 1 and 4, other than type "df", use the current item's own ad type.
                if(TextUtils.isEmpty(AdManager.currentAdItem.getAdType())) {
                    showAdOfType("YOUR_GDT_POS_ID_1");
                    return;
                }

                // Stored in the field so the branches below can compare it.
                adType = AdManager.currentAdItem.getAdType();
                String url = getAdUrl();
                // Web-based types open AdWebActivity with request code 343; its reply is handled
                // in onActivityResult.
                if ("h5".equals(adType)) {
                    Intent intent = new Intent(this, AdWebActivity.class);
                    intent.putExtra("toolurl", url);
                    intent.putExtra("tips", AdManager.currentAdItem.getTips());
                    intent.putExtra("click", AdManager.currentAdItem.getClick());
                    intent.putExtra("stay", AdManager.currentAdItem.getStay());
                    startActivityForResult(intent, 343);
                } else if ("dl".equals(adType)) {
                    // Download and update types pass the item to AdDownloader and count as done at
                    // once.
                    AdDownloader.handleAdClick(APPApplication.getContext(), AdManager.currentAdItem);
                    adDone = true;
                    prefs2.setFreeChoice(activity, 0);
                    finish();
                } else if ("up".equals(adType)) {
                    AdDownloader.handleAdClick(APPApplication.getContext(), AdManager.currentAdItem);
                    adDone = true;
                    prefs2.setFreeChoice(activity, 0);
                    finish();
                } else if ("jh".equals(adType)) {
                    Intent intent = new Intent(this, AdWebActivity.class);
                    intent.putExtra("toolurl", url);
                    intent.putExtra("tips", AdManager.currentAdItem.getTips());
                    intent.putExtra("click", AdManager.currentAdItem.getClick());
                    intent.putExtra("stay", AdManager.currentAdItem.getStay());
                    startActivityForResult(intent, 343);
                } else if ("sdk_sh".equals(adType)) {
                    Intent intent = new Intent(this, AdWebActivity.class);
                    // The sdk_sh type passes the fixed "shurl" value, not the item's URL.
                    intent.putExtra("toolurl", "shurl");
                    intent.putExtra("tips", AdManager.currentAdItem.getTips());
                    intent.putExtra("click", AdManager.currentAdItem.getClick());
                    intent.putExtra("stay", AdManager.currentAdItem.getStay());
                    startActivityForResult(intent, 343);
                }
            }
        } catch (Exception e) {
            // Any failure, including a zero adShowInterval, ends the gate as done so the reader is
            // never stuck here.
            adDone = true;
            finish();
        }
    }

    private String getAdType() {
        return AdManager.currentAdItem.getAdType();
    }

    private String getAdUrl() {
        return AdManager.currentAdItem.getUrl();
    }


    /**
     * Sets up the feed SDK and requests native ads; the first result's image fills baiduImg and a
     * tap on it passes the gate.
     */
    private void loadBaiduAd() {
        AdView.setAppSid(this, "YOUR_BAIDU_APP_SID");
        BaiduManager.init(this);
        com.baidu.mobad.feeds.BaiduNative baiduNative = new com.baidu.mobad.feeds.BaiduNative(this, "YOUR_BAIDU_AD_PLACE_ID", new com.baidu.mobad.feeds.BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Logger.logError(TAG, "onNativeLoad" + list.size());
                baiduFeeds = list;
                if (baiduFeeds.size() > 0) {
                    Glide.with(AdActivity.this).load(baiduFeeds.get(0).getImageUrl()).into(baiduImg);
                    // The impression is recorded against the image view once the ad is assigned to
                    // it.
                    baiduFeeds.get(0).recordImpression(baiduImg);
                    baiduImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.logNotice(TAG, "baiduNative Click");
                            // Passes the click to the SDK before the screen finishes.
                            baiduFeeds.get(0).handleClick(baiduImg);
                            adDone = true;
                            prefs2.setFreeChoice(activity, 0);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                Logger.logError(TAG, "baiduNative" + errorCode.toString());
            }
        });


        baiduNative.makeRequest(new RequestParameters.Builder().downloadAppConfirmPolicy(1).build());
    }

    private List<NativeResponse> baiduFeeds;

    /**
     * Reply from AdWebActivity: the "isClick" extra decides whether the user has passed; without
     * it adDone becomes false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.logError(TAG, "onActivityResult---" + " " + requestCode);
        if (requestCode == 343 && data != null) {
            adDone = data.getBooleanExtra("isClick", false);
            if (adDone) {
                prefs2.setFreeChoice(activity, 0);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Releases every express ad view, then adds one to the chapter count only if the gate was
     * passed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.logNotice(TAG, "AdActivity onDestroy");
        if (nativeAdViews != null) {
            for (NativeExpressADView adView : nativeAdViews) {
                adView.destroy();
            }
        }
        if (shubiAdViews != null) {
            for (NativeExpressADView adView : shubiAdViews) {
                adView.destroy();
            }
        }
        // Passing the gate advances the count, which changes the block number showAdByConfig
        // computes next time.
        if (adDone) {
            Logger.logNotice(TAG, "setChalook 0");
            BookRepository.getInstance().incrementChapterCount(bookId);
        }

    }

    /**
     * Consumes every key, including back, until adDone is set, so the gate can only be left
     * through one of its paths.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.logNotice(TAG, "AdActivity onKeyDown");
        if (!adDone) {
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }


    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(activity, "广告展示");
    }

    /**
     * Starts the analytics page timer and closes the gate for VIP users or once adDone is set, for
     * example after returning from a download or recharge screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(activity, "广告展示");
        // A logged-in user of type "V" skips the gate and the VIP choice is stored.
        if (AccountManager.getInstance().isLoggedIn() && AccountManager.getInstance().getUser().getType().equals("V")) {
            prefs2.setFreeChoice(activity, 2);
            TCAgent.onEvent(activity, "vip跳过");
            finish();
        }

        if (adDone) {
            prefs2.setFreeChoice(activity, 0);
            finish();
        }
    }

    /**
     * Blurs the capture into the root layout once, on the first focus change, when views have been
     * measured.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!blurred) {
            if (screenshot == null) {
                Log.d(TAG, "onWindowFocusChanged takeScreenShot");
                // Captures the window of the activity returned by
                // Read2Activity.getCurrentActivity(); a null result means no blur.
                screenshot = captureScreen(Read2Activity.getCurrentActivity());
            }
            if (null != screenshot) {
                Log.d(TAG, "onWindowFocusChanged blur");
                blurView(screenshot, findViewById(R.id.lllayout));
            }
            // Set even when no capture was made, so the capture and blur are tried only once.
            blurred = true;
        }
    }
}
