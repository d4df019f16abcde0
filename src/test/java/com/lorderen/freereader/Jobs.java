package com.lorderen.freereader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.mvp.state.AppState;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the job tests. */
public final class Jobs {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Jobs() {
    }

    /**
     * Runs the main looper until background work (network calls on Rx threads) has had time to
     * answer and its results have reached the screen.
     */
    public static void settle() throws InterruptedException {
        settle(1500);
    }

    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The splash has run in this process (else each screen first sends the user there) and taps are
     * taken again (see {@link #enableTaps}).
     */
    public static void afterSplash() {
        opened.clear(); // the screens of an earlier test went with its application
        AppState.getInstance().setState(1);
        enableTaps();
    }

    /** As {@link #afterSplash}, with no one signed in. */
    public static void signedOut() {
        afterSplash();
        AccountManager.getInstance().logout();
    }

    /** Opens a screen the way Android does for the intent, through its whole start. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        enableTaps();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Destroys the screens that open() started, as leaving them does: a screen whose timers keep
     * posting to the main looper (the search hints) would otherwise run them in later tests.
     */
    public static void closeScreens() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
    }

    /**
     * ButterKnife turns taps back on by a post to the main looper after each tap; a test that ended
     * right after a tap never ran it, which would leave every later tap ignored.
     */
    public static void enableTaps() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen that an activity started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Registers and signs in an account on the server, then keeps it in the app's AccountManager as
     * the app does after its own sign-in.
     */
    public static AccountUser signIn(BookServer server, String phone, String password) throws Exception {
        JsonObject reply = JsonParser.parseString(server.registerAndLogin(phone, password)).getAsJsonObject();
        AccountUser user = new Gson().fromJson(reply.get("result"), AccountUser.class);
        AccountManager.getInstance().saveUser(user);
        return user;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view and lets what it starts answer. */
    public static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        settle();
    }

    /** A tap on a view, then the frame that follows it (taps within one frame count once). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out at phone size, so lists bind their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
