package com.lorderen.freereader.config;

import android.graphics.Bitmap;

import com.baidu.mobad.feeds.NativeResponse;
import com.lorderen.freereader.adv.AdDownloader;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.AdConfigBean;
import com.lorderen.freereader.bean.AdStatusBean;
import com.lorderen.freereader.bean.AdTaskObject;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide ad state. AdInteractorImpl fills it from the server (ad config, ad task, the
 * integral check with its own ad list); AdActivity and the reading pages read it. SDK ads (GDT
 * native express views, Baidu feed responses) are only held here once an SDK delivered them.
 */
public class AdManager {

    /**
     * Ad configuration, loaded from storage at start and replaced by the server's.
     */
    public static AdConfigBean adConfig;
    /**
     * The current ad task and its forced-show rate.
     */
    public static AdTaskObject.ResultBean.AdTaskBean adTask;
    public static int forceShowProbability;
    public static int adRetryCount;
    /**
     * The integral check's switch: true means no ad pages are shown.
     */
    public static boolean adRequested;
    /**
     * True while own ads of the last integral check are being preloaded.
     */
    public static boolean adLoading;
    /**
     * Chapters read free before ads start; all of them until the integral check says otherwise.
     */
    public static int maxCachedAds = Integer.MAX_VALUE;
    /**
     * After the free chapters, an ad comes every adShowInterval chapters.
     */
    public static int adShowInterval;
    /**
     * Own ads (server ad list) whose images are preloaded, and the one chosen for the next ad page.
     */
    public static List<AdStatusBean.IntegralsBean.AdlistBean> ownAdList = new ArrayList<>();
    public static AdStatusBean.IntegralsBean.AdlistBean currentAdItem;
    /**
     * Clicks and stay time collected by AdWebActivity for the web ad shown.
     */
    public static int adCounter;
    public static long lastLoadTime;
    public static boolean splashShown;

    /**
     * GDT native express views delivered by the SDK; the reading page draws one of them.
     */
    public static List<NativeExpressADView> nativeAdList = new ArrayList<>();
    public static NativeExpressADView nativeAdView;
    public static NativeExpressADView secondNativeAdView;
    /**
     * Baidu feed responses for the ad pages and the banner under the text.
     */
    public static NativeResponse baiduFeedAd;
    public static NativeResponse secondBaiduFeedAd;
    public static NativeResponse bannerAd;

    /**
     * Images of the next and previous ad pages and of the banner, with the index in ownAdList of
     * the own ad each page shows (-1: none) and whether it is an own ad.
     */
    public static Bitmap ownAdBitmap;
    public static Bitmap ownAdBitmapHighlight;
    public static Bitmap splashBitmap;
    public static int currentSdkType = -1;
    public static int lastSdkType = -1;
    public static boolean ownAdClicked;
    public static boolean ownAdShowing;

    private static int nativeAdIndex;

    /**
     * The SDK whose ad fills the ad pages: 0 GDT, 1 Baidu, -1 none delivered.
     */
    public static int resolveSdkType() {
        if (!nativeAdList.isEmpty()) {
            return 0;
        }
        if (baiduFeedAd != null || secondBaiduFeedAd != null) {
            return 1;
        }
        return -1;
    }

    /**
     * The next index into nativeAdList, taken in turn. The list must not be empty.
     */
    public static int nextAdIndex() {
        nativeAdIndex = (nativeAdIndex + 1) % nativeAdList.size();
        return nativeAdIndex;
    }

    /**
     * Whether AdActivity can show an own ad of this type.
     */
    public static boolean isSdkType(String adType) {
        return "df".equals(adType) || "h5".equals(adType) || "dl".equals(adType)
                || "up".equals(adType) || "jh".equals(adType) || "sdk_sh".equals(adType);
    }

    /**
     * The own ad at index was drawn on an ad page: it becomes the current ad item.
     */
    public static void onOwnAdShown(int index) {
        if (index >= 0 && index < ownAdList.size()) {
            currentAdItem = ownAdList.get(index);
        }
    }

    /**
     * A tap on the own ad at index: opens its app, or downloads it when not installed.
     */
    public static void clickOwnAd(int index) {
        if (index >= 0 && index < ownAdList.size()) {
            AdDownloader.handleAdClick(APPApplication.getContext(), ownAdList.get(index));
        }
    }

    /**
     * Paging onto the own ad at index: opens its app when it is installed.
     */
    public static void launchApp(int index) {
        if (index >= 0 && index < ownAdList.size()
                && AdDownloader.isPackageInstalled(ownAdList.get(index).getPkg())) {
            AdDownloader.handleAdClick(APPApplication.getContext(), ownAdList.get(index));
        }
    }
}
