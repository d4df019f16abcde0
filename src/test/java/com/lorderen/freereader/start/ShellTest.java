/*
 * These tests cover start-up and the shell screens on top of WithBookServer. They build activities
 * with Robolectric, advance the main looper or call Jobs.settle, and read started activities,
 * services and toasts from shadows. AppState's value decides how screens open: openMain sets it to
 * 1 before opening MainActivity, and the restored-process test shows that with 0 a screen starts
 * the splash instead. SettingsTest reuses openMain to reach the drawer.
 */
package com.lorderen.freereader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.config.AdManager;
import com.lorderen.freereader.mvp.eventbus.RegisterSucceedEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.state.AppState;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.SearchActivity;
import com.lorderen.freereader.mvp.ui.activities.SettingActivity;
import com.lorderen.freereader.mvp.ui.activities.SplashActivity;
import com.lorderen.freereader.reading.utils.UpdateBookServer;
import com.lorderen.freereader.utils.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start-up and shell jobs beyond StartTest. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest extends WithBookServer {
    /** The main screen as the splash opens it, in a process whose splash has run. */
    static MainActivity openMain() throws Exception {
        // Without state 1, the screen would start SplashActivity instead of showing itself, as the
        // last test asserts for SettingActivity.
        AppState.getInstance().setState(1);
        return Jobs.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void processStartSetsUpDatabaseAndTakesServerAdConfig() throws Exception {
        APPApplication app = (APPApplication) RuntimeEnvironment.getApplication();
        // Pending start-up work is settled before the database file is checked.
        Jobs.settle();
        // The app's database is in place.
        assertTrue(app.getDatabasePath("paipai.db").exists());
        // The ad check again, as its 30-minute rule allows: the server's integral check has no ads, so the
        // ad switch and loading flag are cleared and every chapter stays free.
        AdManager.adRequested = true;
        // Both flags are set to true first, so the assertFalse checks below prove that
        // requestAdSte cleared them and not that they were never set.
        AdManager.adLoading = true;
        app.requestAdSte();
        Jobs.settle();
        assertFalse(AdManager.adRequested);
        assertFalse(AdManager.adLoading);
        assertEquals(Integer.MAX_VALUE, AdManager.maxCachedAds);
        assertTrue(AdManager.ownAdList.isEmpty());
    }

    @Test
    public void splashWithPermissionsRefusedClosesWithoutMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, as a home screen would send it.
        // setup() runs the splash through create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        assertEquals(1, AppState.getInstance().getState());
        // Back is swallowed while the splash is up.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("the splash asks for its permissions", asked);
        // One PERMISSION_DENIED result for each requested permission, so the results array has the
        // same length as the request.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        Jobs.settle(300);
        assertTrue(splash.isFinishing());
        // Drains every started intent. Intents without a component, such as implicit ones, are
        // allowed, but none may name MainActivity.
        for (Intent next; (next = Jobs.started(splash)) != null; ) {
            assertTrue(next.getComponent() == null
                    || !MainActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void splashAdDismissedWhileAwayOpensMainOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        SplashActivity splash = c.get();
        // Discards whatever the splash started during setup, so the later checks see only what the
        // dismissal starts.
        shadowOf(splash).getNextStartedActivity();
        // The ad SDK calls back as a real ad would: dismissed while the user is elsewhere.
        c.pause();
        splash.onADDismissed();
        // While the splash is paused, the dismissal must start nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        c.resume();
        // The start happens only after c.resume(), and the splash is then finishing.
        assertEquals(MainActivity.class.getName(), Jobs.started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void titleBarOpensSearchAndDrawer() throws Exception {
        MainActivity main = openMain();
        // Every screen is scaled so that its width spans 360 dp, here 320 px.
        assertEquals(320 / 360f, main.getResources().getDisplayMetrics().density, 0.001f);
        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), Jobs.started(main).getComponent().getClassName());
        main.findViewById(R.id.iv_person).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawlayout);
        // 40 frames of 20 ms give 800 ms of main-looper time. Each frame's computeScroll advances
        // the drawer's scroller as a drawn frame would.
        for (int frame = 0; frame < 40; frame++) {
            // The slide runs frame by frame as the screen draws.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void offlineWarningRepeatsEveryFiveSeconds() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for the device being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ShadowToast.reset();
        openMain();
        // The count is taken after opening, so toasts shown at start-up do not count. Exactly one
        // more must appear after 5 s.
        int shown = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("网络出错，请连接网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainScreenStartsBookUpdateAndBookmarkSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        openMain();
        // Started services are popped in start order: UpdateBookServer first, then SyncService.
        Intent first = shadowOf(app).getNextStartedService();
        Intent second = shadowOf(app).getNextStartedService();
        assertEquals(UpdateBookServer.class.getName(), first.getComponent().getClassName());
        assertEquals(SyncService.class.getName(), second.getComponent().getClassName());
        // The default of 0 makes a missing "action" extra fail this check.
        assertEquals(2, second.getIntExtra("action", 0));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = openMain();
        ShadowToast.reset();
        main.onBackPressed();
        Jobs.settle(100);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press after the two seconds only warns again.
        Jobs.settle(2300);
        main.onBackPressed();
        Jobs.settle(100);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // This press comes 100 ms after the previous one, inside the window, so the screen
        // finishes.
        main.onBackPressed();
        Jobs.settle(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void registerBonusDialogShowsCoinsAndCloses() throws Exception {
        openMain();
        // The coin count 50 from the event must appear as "+50书币" in the dialog.
        RxBus.getDefault().post(new RegisterSucceedEvent(50));
        Jobs.settle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("+50书币", ((TextView) dialog.findViewById(R.id.tv_book_currency)).getText().toString());
        dialog.findViewById(R.id.iv_close).performClick();
        // Idling the main looper lets the dismissal from the close click take effect before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void screenOfRestoredProcessGoesBackToSplash() throws Exception {
        // State 0 stands for a process restored without the splash having run.
        AppState.getInstance().setState(0);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent next = Jobs.started(screen);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags checks that NEW_TASK and CLEAR_TASK are both set, whatever other
        // flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // After the splash has run in the process, screens open as they are.
        AppState.getInstance().setState(1);
        // A null started intent means the screen opened without redirecting.
        assertNull(Jobs.started(Robolectric.buildActivity(SettingActivity.class).setup().get()));
    }
}
