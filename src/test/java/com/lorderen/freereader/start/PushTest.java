/*
 * These tests drive JpushReceiver with broadcasts shaped like the push service's, addressed to the
 * app's package and category, then read the posted notifications and started activities through
 * Robolectric shadows. The @Before step clears the receiver's static click-receiver fields, so one
 * test's notification cannot leave a receiver behind for the next. push builds and sends each
 * intent and calls Jobs.settle(1500) before the caller asserts. imageHost serves an in-memory PNG
 * on a local port that the JSON's imgurl points at. message holds the shared custom-message steps:
 * an uninstalled target app, then this app, then a tap.
 */
package com.lorderen.freereader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.mvp.ui.activities.SplashActivity;
import com.lorderen.freereader.widget.JpushReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

/** Push jobs: JpushReceiver driven with the intents of its manifest filter. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * A fresh process for each test: the click receiver that an earlier test's notification
     * registered went with that test's application, as it would with its process.
     */
    @Before
    public void freshProcess() throws Exception {
        // Only static fields whose declared type is exactly BroadcastReceiver are nulled. A field
        // typed as a subclass, or an instance field, is left as it is.
        for (java.lang.reflect.Field f : JpushReceiver.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == android.content.BroadcastReceiver.class) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    /** Sends a JPush broadcast the way the push service does: to the app's category. */
    static void push(String action, String extraJson, String message) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Category and package both match the manifest filter that the first test checks, so the
        // broadcast reaches JpushReceiver through normal resolution and not through a direct
        // onReceive call.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        // A null argument leaves the extra out instead of storing a null value, so the
        // notification-opened test can send EXTRA with no MESSAGE.
        if (extraJson != null) intent.putExtra("cn.jpush.android.EXTRA", extraJson);
        if (message != null) intent.putExtra("cn.jpush.android.MESSAGE", message);
        app.sendBroadcast(intent);
        Jobs.settle(1500);
    }

    /**
     * Looked up afresh on each call, so it always reads the current test's application and not a
     * manager kept from an earlier one.
     */
    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The test checks two things: each status action resolves to JpushReceiver through the
     * manifest, and each is then handled without posting a notification or starting a screen.
     */
    @Test
    public void statusBroadcastsReachTheReceiverAndPostNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{"cn.jpush.android.intent.REGISTRATION",
                "cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.intent.CONNECTION"}) {
            Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
            assertTrue(action, shadowOf(app).hasReceiverForIntent(intent));
            // Takes the first resolved receiver, which fails with an exception if the filter
            // resolves nothing.
            assertEquals(JpushReceiver.class.getName(), app.getPackageManager()
                    .queryBroadcastReceivers(intent, 0).get(0).activityInfo.name);
        }
        Intent reg = new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a");
        // These calls invoke onReceive directly on new instances, so the test sees what the
        // receiver does without going through broadcast delivery.
        new JpushReceiver().onReceive(app, reg);
        new JpushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        new JpushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.CONNECTION")
                .putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        assertEquals(0, shadowOf(notifications()).size());
        // getNextStartedActivity pops from the queue of started activities, so null here means no
        // screen was opened at any point during the three calls.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The push image, served over HTTP as the push service's image host would. */
    static HttpServer imageHost() throws Exception {
        // The 64x64 image is compressed as PNG at quality 100 into memory once, and the same bytes
        // are served for every request path.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which callers read back through
        // getAddress().getPort(). A backlog of 0 means the system default.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", x -> {
            // The declared length must equal the bytes written. Closing the exchange ends the
            // response so the client's read can complete.
            x.sendResponseHeaders(200, png.size());
            x.getResponseBody().write(png.toByteArray());
            x.close();
        });
        // No executor is set, so requests are handled on the server's own thread while the test
        // thread waits.
        host.start();
        return host;
    }

    @Test
    public void customMessageBecomesNotificationThatOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer host = imageHost();
        String image = "http://127.0.0.1:" + host.getAddress().getPort() + "/push.png";
        try {
            message(app, image);
        } finally {
            // Stopping in finally frees the port even when an assertion in message fails.
            host.stop(0);
        }
    }

    /** Two custom messages shown one after the other: one tap on the notification opens the app once. */
    @Test
    public void tapAfterTwoMessagesOpensTheAppOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer host = imageHost();
        String extra = "{\"title\":\"新书上架\",\"imgurl\":\"http://127.0.0.1:" + host.getAddress().getPort()
                + "/push.png\",\"packagename\":\"" + app.getPackageName() + "\"}";
        try {
            // Two messages with the same extra JSON are sent before any tap, so the tap below
            // comes after both have been handled.
            push("cn.jpush.android.intent.MESSAGE_RECEIVED", extra, "来看看");
            push("cn.jpush.android.intent.MESSAGE_RECEIVED", extra, "再来看看");
        } finally {
            host.stop(0);
        }
        Notification n = shadowOf(notifications()).getNotification(1);
        assertNotNull("notification 1 posted", n);
        // Broadcasting the intent saved in the notification's content PendingIntent stands for the
        // user tapping it.
        app.sendBroadcast(shadowOf(n.contentIntent).getSavedIntent());
        Jobs.settle(300);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The first pop took the single expected SplashActivity start. A second start would appear
        // here, for example one from a second click receiver added by the second message.
        assertNull("opened once", shadowOf(app).getNextStartedActivity());
    }

    private static void message(Application app, String image) throws Exception {
        // A target app that is not installed: nothing is posted.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"title\":\"新书\",\"imgurl\":\"" + image
                + "\",\"packagename\":\"com.example.absent\"}", "来看看");
        // The target app's package is not installed, so the count of posted notifications must
        // stay zero.
        assertEquals(0, shadowOf(notifications()).size());

        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"title\":\"新书上架\",\"imgurl\":\"" + image
                + "\",\"packagename\":\"" + app.getPackageName() + "\"}", "来看看");
        // Notification id 1 is the one the test expects the message for this app's package to
        // post.
        Notification n = shadowOf(notifications()).getNotification(1);
        assertNotNull("notification 1 posted", n);
        // The ticker text must equal the JSON "title", not the message body.
        assertEquals("新书上架", n.tickerText.toString());

        // Tapping it sends com.app.onclick, whose receiver opens the app's launcher screen.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.app.onclick", tap.getAction());
        app.sendBroadcast(tap);
        Jobs.settle(300);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A tapped notification that carries no extra JSON (a plain notice) is taken quietly: nothing opens. */
    @Test
    public void openedNotificationWithoutExtraOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sent by hand instead of through push, because push can only add EXTRA and MESSAGE, and
        // this intent needs NOTIFICATION_ID and ALERT with no EXTRA.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.ALERT", "今日更新"));
        Jobs.settle(300);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openedNotificationOpensUrlOfMissingAppOrLaunchesInstalledOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package named in the JSON is not installed, so the expected result is an ACTION_VIEW
        // intent whose data is exactly packageUrl.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"packagename\":\"com.example.absent\",\"packageUrl\":\"http://127.0.0.1/app\"}", null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/app", opened.getDataString());

        push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"packagename\":\"" + app.getPackageName() + "\",\"packageUrl\":\"http://127.0.0.1/app\"}", null);
        // The first started activity was already popped above, so this reads only the start caused
        // by the second broadcast.
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }
}
