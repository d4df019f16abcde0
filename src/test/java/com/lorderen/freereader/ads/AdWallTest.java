/*
 * Drives the chapter-gating wall, AdActivity, and the web page it sends an ad to, under
 * Robolectric against the class-wide book server. Each test sets AdManager's static fields, the
 * saved free choice and the book's chapter count, then builds the wall with wall(), which finishes
 * setup and calls Jobs.settle. The tests then check which panel shows, whether back is swallowed,
 * which screen gets started and whether the wall finishes. The chapter count is read again after
 * the wall is destroyed.
 */
package com.lorderen.freereader.ads;

import static com.lorderen.freereader.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonParser;
import com.lorderen.freereader.BookServer;
import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.adv.AdActivity;
import com.lorderen.freereader.adv.AdWebActivity;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.AdStatusBean;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.config.AdManager;
import com.lorderen.freereader.mvp.ui.activities.RechargeActivity;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.mvp.ui.activities.VIPChargeActivity;
import com.lorderen.freereader.pref.SharedPreferencesUtil;
import com.lorderen.freereader.reading.utils.BookRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The ad wall between chapters as Read2Activity.showReadAd opens it, with the stand-in
 * SDKs answering "no ad", the server's no-ad price and the user's coins kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWallTest extends WithBookServer {
    /** A book of its own for each test: the app's database outlives a test. */
    static String BOOK;
    /**
     * AdManager's fields are static and outlive a test, so the current ad and the own-ad list are
     * reset before each one.
     */
    @Before
    public void freshState() {
        Jobs.signedOut();
        AdManager.currentAdItem = null;
        AdManager.ownAdList.clear();
        // nanoTime makes the book id differ per test, so chapter counts left in the database by an
        // earlier test cannot be read here.
        BOOK = "fr1001-" + System.nanoTime();
        BookRepository.getInstance().saveShelfBook(new ShelfBook(BOOK, "", "书", "作者", ""));
    }

    /**
     * Builds a fresh wall for the current BOOK through create, start and resume, so checks made on
     * resume have already run when it returns.
     */
    static ActivityController<AdActivity> wall() throws Exception {
        ActivityController<AdActivity> c = Robolectric.buildActivity(AdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdActivity.class).putExtra("bookid", BOOK)).setup();
        Jobs.settle();
        return c;
    }

    /**
     * Parses the JSON into the bean the app keeps its ads in and makes it the wall's current ad;
     * Gson ignores keys the bean lacks.
     */
    static void ownAd(String json) {
        AdManager.currentAdItem = APPApplication.gsonInstance().fromJson(json, AdStatusBean.IntegralsBean.AdlistBean.class);
    }

    /** A tap on a view; the click handlers take one tap at a time until the main looper runs. */
    static void click(Activity a, int id) {
        Jobs.click(a.findViewById(id));
    }

    /**
     * onKeyDown returns true when the activity consumes the key, so true means back does not leave
     * the wall.
     */
    static boolean blocksBack(Activity a) {
        return a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void wallShowsAdPanelWithServerPriceAndHoldsTheReader() throws Exception {
        AdActivity ad = wall().get();
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ll_guanggao).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ll_shubi).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ll_vip).getVisibility());
        // The price label comes from the server's no-ad price, 5 coins here.
        assertEquals("使用5书币", text(ad, R.id.tv_use_shubi));
        assertTrue(blocksBack(ad));
        assertFalse(ad.isFinishing());

        // Offline, every way on is refused with a toast.
        shadowOf((ConnectivityManager) ad.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(ad, R.id.rl_img1);
        assertEquals("请先连接网络！", ShadowToast.getTextOfLatestToast());
        assertFalse(ad.isFinishing());
    }

    @Test
    public void adClickWithNoSdkAdKeepsWallAndOwnH5AdPassesIt() throws Exception {
        AdActivity ad = wall().get();
        // No own ad configured: the GDT stand-in answers no ad, the wall stays.
        click(ad, R.id.rl_img1);
        // After the tap and Jobs.settle(300), the container replaces the panel even though no ad
        // filled it.
        Jobs.settle(300);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.flContainer).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ll_guanggao).getVisibility());
        assertTrue(blocksBack(ad));
        // "other way" brings the ad panel back.
        click(ad, R.id.tv_other_way);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ll_guanggao).getVisibility());

        // An own h5 ad in the configured bucket: chapter 1 / interval 1 = bucket 1.
        BookRepository.getInstance().incrementChapterCount(BOOK);
        AdManager.adShowInterval = 1;
        // The ad asks for a 10 s stay and no click; stay and tips are handed on to the web page as
        // extras.
        ownAd("{\"adType\":\"h5\",\"url\":\"http://127.0.0.1:" + BookServer.PORT + "/ad\",\"tips\":\"看10秒\",\"click\":0,\"stay\":10}");
        ActivityController<AdActivity> c = wall();
        ad = c.get();
        click(ad, R.id.rl_img1);
        Intent web = Jobs.started(ad);
        assertEquals(AdWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(10, web.getIntExtra("stay", 0));
        assertEquals("看10秒", web.getStringExtra("tips"));
        // Delivers the page's result as onActivityResult would get it; isClick true is what lets
        // the wall finish.
        shadowOf(ad).receiveResult(web, Activity.RESULT_OK, new Intent().putExtra("isClick", true));
        assertTrue(ad.isFinishing());
        // The pass is counted by the time the wall is destroyed: the count moves from 1 to 2.
        c.pause().stop().destroy();
        assertEquals(2, BookRepository.getInstance().getChapterIndex(BOOK));
        // The free choice is left at 0 after an ad pass.
        assertEquals(0, new SharedPreferencesUtil().getFreeChoice(ad));
    }

    @Test
    public void coinsPathAsksGuestToSignInThenPaysFromServerBalance() throws Exception {
        new SharedPreferencesUtil().setFreeChoice(RuntimeEnvironment.getApplication(), 1);
        AdActivity ad = wall().get();
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ll_shubi).getVisibility());
        click(ad, R.id.tv_shubi_go);
        // A guest is sent to sign-in instead of paying.
        assertEquals(SignActivity.class.getName(), Jobs.started(ad).getComponent().getClassName());

        AccountUser user = Jobs.signIn(server, "13800000021", "secret1");
        // The balance the server gave at sign-in; the label and both later checks are measured
        // against it.
        int before = user.getCredit();
        ActivityController<AdActivity> c = wall();
        ad = c.get();
        assertEquals("书币余额：" + before, text(ad, R.id.tv_shubi_count));
        assertEquals("- 5书币，继续阅读", text(ad, R.id.tv_shubi_go));
        click(ad, R.id.tv_shubi_go);
        Jobs.settle();
        assertTrue(ad.isFinishing());
        assertEquals("使用书币成功", ShadowToast.getTextOfLatestToast());
        // Five coins leave both the app's balance and the server's, which are read separately and
        // must agree.
        assertEquals(before - 5, AccountManager.getInstance().getUser().getCredit());
        String sources = server.call("GET", "credit/sources", user.getToken(), null);
        assertEquals(before - 5, JsonParser.parseString(sources).getAsJsonObject()
                .getAsJsonObject("result").get("credit").getAsInt());
        c.pause().stop().destroy();
        // No count was set before this wall, so the paid pass moves it from 0 to 1.
        assertEquals(1, BookRepository.getInstance().getChapterIndex(BOOK));

        // Too few coins: no charge, off to recharge, the wall stays.
        AccountManager.getInstance().setCredit(3);
        ad = wall().get();
        click(ad, R.id.tv_shubi_go);
        Jobs.settle();
        assertEquals("书币余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), Jobs.started(ad).getComponent().getClassName());
        assertFalse(ad.isFinishing());
    }

    @Test
    public void vipPathSendsToSignInOrVipChargeAndLetsVipThrough() throws Exception {
        new SharedPreferencesUtil().setFreeChoice(RuntimeEnvironment.getApplication(), 2);
        AdActivity ad = wall().get();
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ll_vip).getVisibility());
        click(ad, R.id.tv_vip_go);
        assertEquals(SignActivity.class.getName(), Jobs.started(ad).getComponent().getClassName());

        Jobs.signIn(server, "13800000022", "secret1");
        ad = wall().get();
        // A signed-in user without VIP is sent to buy it, and the wall stays behind.
        click(ad, R.id.ll_use_vip);
        assertEquals(VIPChargeActivity.class.getName(), Jobs.started(ad).getComponent().getClassName());
        assertFalse(ad.isFinishing());

        // A VIP (set here only: billing stays unpaid) is let through on resume, without a count.
        new SharedPreferencesUtil().setFreeChoice(ad, 0);
        AccountManager.getInstance().setType("V");
        ActivityController<AdActivity> c = wall();
        // The wall already finishes during setup, when it resumes with a VIP user.
        assertTrue(c.get().isFinishing());
        assertEquals(2, new SharedPreferencesUtil().getFreeChoice(c.get()));
        c.pause().stop().destroy();
        // A VIP pass leaves the chapter count at 0.
        assertEquals(0, BookRepository.getInstance().getChapterIndex(BOOK));
    }

    @Test
    public void webAdPassesOnlyOnceItsStayIsReached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // lastLoadTime holds the stay already spent, in milliseconds; 0 starts the count afresh.
        AdManager.lastLoadTime = 0;
        Intent intent = new Intent(app, AdWebActivity.class).putExtra("toolurl", "http://127.0.0.1:" + BookServer.PORT + "/ad")
                .putExtra("tips", "停留30秒").putExtra("click", 0).putExtra("stay", 30);
        AdWebActivity web = Robolectric.buildActivity(AdWebActivity.class, intent).setup().get();
        assertEquals("停留30秒", ShadowToast.getTextOfLatestToast());
        // Only back leaves the page: volume up does not.
        web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(web.isFinishing());
        // Back before 30 s of stay finishes the page with RESULT_CANCELED, so the wall would not
        // pass.
        web.onClickBack();
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());

        // The stay adds up over visits: after 29.5 s before, half a second more reaches it.
        AdManager.lastLoadTime = 29_500;
        web = Robolectric.buildActivity(AdWebActivity.class, intent).setup().get();
        // Real time is waited, 600 ms: 29 500 + 600 = 30 100 ms, past the 30 000 ms stay.
        Thread.sleep(600);
        web.onClickBack();
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // The result carries isClick true, which the wall reads to let the reader through.
        assertTrue(shadowOf(web).getResultIntent().getBooleanExtra("isClick", false));

        // The "shurl" ad passes at once.
        web = Jobs.open(AdWebActivity.class, new Intent(app, AdWebActivity.class).putExtra("toolurl", "shurl"));
        // No stay is needed here: the result is already set right after opening.
        assertTrue(shadowOf(web).getResultIntent().getBooleanExtra("isClick", false));
    }

    @Test
    public void ownDownloadAdStartsWifiDownloadAndPassesWall() throws Exception {
        // Count 1 with interval 1, the same bucket as the h5 case, so the own download ad is
        // chosen.
        BookRepository.getInstance().incrementChapterCount(BOOK);
        AdManager.adShowInterval = 1;
        ownAd("{\"adType\":\"dl\",\"appname\":\"好看\",\"pkg\":\"com.example.notinstalled\","
                + "\"url\":\"http://127.0.0.1:" + BookServer.PORT + "/apps/haokan\"}");
        ActivityController<AdActivity> c = wall();
        AdActivity ad = c.get();
        click(ad, R.id.rl_img1);
        // The app name from the ad is shown in the download toast.
        assertEquals("开始下载好看", ShadowToast.getTextOfLatestToast());
        DownloadManager dm = (DownloadManager) ad.getSystemService(Context.DOWNLOAD_SERVICE);
        // The last request queued on the download manager is the one this tap made.
        DownloadManager.Request request = shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1);
        assertEquals("http://127.0.0.1:" + BookServer.PORT + "/apps/haokan", shadowOf(request).getUri().toString());
        assertEquals(DownloadManager.Request.NETWORK_WIFI, shadowOf(request).getAllowedNetworkTypes());
        assertTrue(ad.isFinishing());
        c.pause().stop().destroy();
        // Starting the download passes the wall just as a watched ad does, and the count moves
        // from 1 to 2.
        assertEquals(2, BookRepository.getInstance().getChapterIndex(BOOK));
    }
}
