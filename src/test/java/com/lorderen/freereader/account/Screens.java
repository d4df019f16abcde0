package com.lorderen.freereader.account;

import android.app.Activity;
import android.widget.EditText;

import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.mvp.state.AppState;

import org.robolectric.shadows.ShadowToast;

/** Steps shared by the account, profile and message tests. */
public final class Screens {
    private Screens() {
    }

    /**
     * The app has passed its splash (else each screen first sends the user there), no one is signed
     * in, and ButterKnife takes clicks again: it blocks them after each click until a task on the
     * main looper re-enables them, and a test that ends before that task runs loses it.
     */
    public static void ready() throws Exception {
        AppState.getInstance().setState(1);
        AccountManager.getInstance().logout();
        Jobs.enableTaps();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view and lets what it starts answer. */
    public static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        Jobs.settle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
