/*
 * Robolectric tests of the left drawer of MainActivity, the panel MyFragment builds, for guests
 * and signed-in users against the book server. Each test signs out first and opens MainActivity.
 * It finds MyFragment's view with drawer() and reads its TextViews with text(). clickOpens clicks
 * a row through Jobs.click and returns the class name of the Intent MainActivity started, or null.
 * Several tests seed state before the screen opens and then check how the drawer shows it after
 * the screen's own loading. That state can be the local credit, a bookmark row in the reader
 * database, or a server bookmark plus the sync-failed flag.
 */
package com.lorderen.freereader.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.reading.data.PBookmark;
import com.lorderen.freereader.mvp.ui.activities.AboutUsActivity;
import com.lorderen.freereader.mvp.ui.activities.AllBookMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.AttendanceActivity;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyActivity;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.MessageCenterActivity;
import com.lorderen.freereader.mvp.ui.activities.ProblemFeedbackActivity;
import com.lorderen.freereader.mvp.ui.activities.RegisterActivity;
import com.lorderen.freereader.mvp.ui.activities.SettingActivity;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.mvp.ui.activities.VIPChargeActivity;
import com.lorderen.freereader.mvp.ui.activities.VersionUpdateActivity;
import com.lorderen.freereader.mvp.ui.fragments.MyFragment;
import com.lorderen.freereader.reading.utils.ReaderDatabase;
import com.lorderen.freereader.shelf.Steps;
import com.lorderen.freereader.utils.SyncService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The "我" drawer (MyFragment) of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends WithBookServer {
    /**
     * Signs out before each test. guestSummary, registrationOfferShownOnce and drawerMenu depend
     * on starting as a guest.
     */
    @Before
    public void ready() throws Exception {
        Jobs.signedOut();
    }

    /**
     * Finds MyFragment among MainActivity's fragments and returns its root view. The final get()
     * throws NoSuchElementException when the fragment is absent, so call this only after the
     * activity is open.
     */
    static View drawer(MainActivity main) {
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        return my.getView();
    }

    /**
     * Assumes id names a TextView inside root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a row as a user would: ButterKnife takes one click per pass of the main looper. */
    static String clickOpens(MainActivity main, View root, int id) {
        Jobs.click(root.findViewById(id));
        // A null next means the click started no screen. Otherwise the component's class name is
        // returned so callers can compare it with an activity class.
        Intent next = Jobs.started(main);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A guest sees the sign-in prompt, the person icon opens the drawer, the name opens sign-in. */
    @Test
    public void guestSummary() throws Exception {
        MainActivity main = Jobs.open(MainActivity.class, new Intent());
        assertNull("a guest is not sent to sign in on start", Jobs.started(main));
        // The person icon opens the drawer. The slide only advances as frames are drawn, hence the
        // loop below.
        main.findViewById(R.id.iv_person).performClick();
        View screen = main.getWindow().getDecorView();
        // A bitmap the size of the decor view to draw into. Its pixels are never checked; only the
        // drawing, which drives the animation, matters.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Thirty steps of 20 ms advance the main looper by 600 ms in all, with a full draw after
        // each step.
        for (int frame = 0; frame < 30; frame++) {  // the drawer slides in as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.draw(canvas);
        }
        assertTrue(main.getDrawerLayout().isDrawerOpen(Gravity.LEFT));
        View my = drawer(main);
        assertEquals("登录/注册", text(my, R.id.user_name));
        // The registration-bonus marker is visible for a guest. signedInSummaryRefreshedFromServer
        // expects it INVISIBLE once signed in.
        assertEquals(View.VISIBLE, my.findViewById(R.id.iv_register_book_currency).getVisibility());
        // Tapping the guest's name prompt opens SignActivity.
        assertEquals(SignActivity.class.getName(), clickOpens(main, my, R.id.user_name));
    }

    /** A signed-in user's name and coins, refreshed from the server's user/info. */
    @Test
    public void signedInSummaryRefreshedFromServer() throws Exception {
        AccountUser user = Jobs.signIn(server, "13900000001", "pw");
        // The local credit is set to 7 before the screen opens, so the 100 checked below can only
        // come from the server's user/info reply replacing it.
        AccountManager.getInstance().setCredit(7);
        View my = drawer(Jobs.open(MainActivity.class, new Intent()));
        assertEquals(user.getUsername(), text(my, R.id.user_name));
        // The label joins the coin text with the server's credit of 100. The account object is
        // updated to match, not only the view.
        assertEquals("书币100", text(my, R.id.book_currency_count));
        assertEquals(100, AccountManager.getInstance().getUser().getCredit());
        assertEquals(View.INVISIBLE, my.findViewById(R.id.iv_register_book_currency).getVisibility());
    }

    /** A guest is offered the registration bonus once; its button opens registration. */
    @Test
    public void registrationOfferShownOnce() throws Exception {
        MainActivity main = Jobs.open(MainActivity.class, new Intent());
        // The offer is the latest dialog shown while MainActivity opened.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("注册即送 100 书币", ((TextView) offer.findViewById(R.id.tv_register_book_currency)).getText().toString());
        offer.findViewById(R.id.go_register).performClick();
        // Idles the main looper so the click's posted work, starting RegisterActivity and
        // dismissing the offer, runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RegisterActivity.class.getName(), Jobs.started(main).getComponent().getClassName());
        assertFalse(offer.isShowing());

        // Records how many dialogs were shown so far. Opening MainActivity again must add none, so
        // the offer appears only once.
        int shown = ShadowDialog.getShownDialogs().size();
        Jobs.open(MainActivity.class, new Intent());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** The drawer counts the bookmarks kept in the database. */
    @Test
    public void bookmarkCount() throws Exception {
        // A bookmark is saved straight into the reader database before the main screen opens. The
        // drawer's count, "书签1", reflects that one row.
        PBookmark mark = new PBookmark();
        mark.setBookId("1");
        mark.setChapterTitle("第一章");
        mark.setFlag(1);
        ReaderDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getHelper(RuntimeEnvironment.getApplication()).saveBookmark(mark);
        View my = drawer(Jobs.open(MainActivity.class, new Intent()));
        assertEquals("书签1", text(my, R.id.tv_book_mark_count));
    }

    /**
     * The bookmark count follows a sync that finishes after the drawer is shown: a signed-in user
     * whose last bookmark sync failed has it run again at start, and the server's bookmark counts.
     */
    @Test
    public void bookmarkCountFollowsSyncFinishedAfterStart() throws Exception {
        Steps.freshProcess(); // no bookmarks of an earlier test's database
        AccountUser user = Jobs.signIn(server, "13900000007", "pw");
        // The bookmark exists only on the server for this account, so the local database, emptied
        // by freshProcess, starts with none.
        server.call("POST", "bookmark/sync", user.getToken(), "{\"bookmarks\":[{\"bookId\":\"fr1002\","
                + "\"chapterNum\":1,\"scroll\":7,\"pageDesc\":\"远方\",\"title\":\"城南旧事录\",\"createTime\":\"2026-12-01 08:00:00\"}]}");
        // an earlier bookmark sync failed
        RuntimeEnvironment.getApplication().getSharedPreferences("sync", 0).edit().putBoolean("bookMarkFailed", true).apply();
        // With bookMarkFailed set in the "sync" preferences, opening the main screen must start
        // SyncService to run the sync again.
        MainActivity main = Jobs.open(MainActivity.class, new Intent());
        View my = drawer(main);
        // The drawer is already shown before any sync has run, so it still reads 0.
        assertEquals("书签0", text(my, R.id.tv_book_mark_count));

        Intent sync; // the sync service that the main screen starts
        // Reads started services in order until the SyncService Intent appears. This expects that
        // service to have been started; once the list runs out, getNextStartedService returns null
        // and the loop stops with a NullPointerException.
        do sync = shadowOf(main).getNextStartedService();
        while (!sync.getComponent().getClassName().equals(SyncService.class.getName()));
        // Robolectric does not run started services, so the test builds SyncService from the
        // captured Intent and calls onStartCommand itself, with flags 0 and startId 1.
        Robolectric.buildService(SyncService.class, sync).create().startCommand(0, 1);
        // Up to 3 s of settling lets the sync's server call finish and the drawer update.
        Jobs.settle(3000);
        // The same drawer view now counts the server's bookmark, without the screen being
        // reopened.
        assertEquals("书签1", text(my, R.id.tv_book_mark_count));
    }

    /** The unread badge counts notices newer than the last one seen, and hides once they are read. */
    @Test
    public void unreadMessageBadge() throws Exception {
        Jobs.signIn(server, "13900000005", "pw");
        MainActivity main = Jobs.open(MainActivity.class, new Intent());
        View my = drawer(main);
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_message_count).getVisibility());
        // This account has three notices newer than the last one seen, so the badge shows and
        // reads "3".
        assertEquals("3", text(my, R.id.tv_message_count));

        assertEquals(MessageCenterActivity.class.getName(), clickOpens(main, my, R.id.message_center));
        // The row click only records an Intent, so MessageCenterActivity is opened here to let it
        // store the newest time it shows.
        Jobs.open(MessageCenterActivity.class, new Intent());
        // The badge on the drawer already on screen hides straight away.
        assertEquals(View.GONE, my.findViewById(R.id.tv_message_count).getVisibility());
        // A fresh MainActivity also shows no badge, so the seen time was stored rather than only
        // held by the first drawer.
        View again = drawer(Jobs.open(MainActivity.class, new Intent()));
        assertEquals(View.GONE, again.findViewById(R.id.tv_message_count).getVisibility());
    }

    /** Each drawer row opens its screen; the coin, check-in and VIP rows send a guest to sign in. */
    @Test
    public void drawerMenu() throws Exception {
        MainActivity main = Jobs.open(MainActivity.class, new Intent());
        // Reads any Intent started while the screen opened, so it is not taken for the first
        // row's.
        Jobs.started(main);
        View my = drawer(main);
        // The coin, check-in and VIP rows each need an account, so for a guest every one of them
        // leads to SignActivity.
        for (int id : new int[]{R.id.book_currency, R.id.attendance, R.id.my_vip}) {
            assertEquals(SignActivity.class.getName(), clickOpens(main, my, id));
        }
        assertEquals(AllBookMarkActivity.class.getName(), clickOpens(main, my, R.id.book_mark));
        assertEquals(ProblemFeedbackActivity.class.getName(), clickOpens(main, my, R.id.problem_feedback));
        assertEquals(AboutUsActivity.class.getName(), clickOpens(main, my, R.id.about_us));
        assertEquals(VersionUpdateActivity.class.getName(), clickOpens(main, my, R.id.current_version));
        assertEquals(SettingActivity.class.getName(), clickOpens(main, my, R.id.setting));

        // Signs in without reopening MainActivity. The same rows now open their own screens, so
        // the sign-in check happens at click time.
        Jobs.signIn(server, "13900000006", "pw");
        assertEquals(BookCurrencyActivity.class.getName(), clickOpens(main, my, R.id.book_currency));
        assertEquals(AttendanceActivity.class.getName(), clickOpens(main, my, R.id.attendance));
        assertEquals(VIPChargeActivity.class.getName(), clickOpens(main, my, R.id.my_vip));
    }
}
