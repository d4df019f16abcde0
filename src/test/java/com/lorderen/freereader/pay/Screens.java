package com.lorderen.freereader.pay;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorderen.freereader.BookServer;
import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.acct.AccountUser;

/** Steps shared by the coin and reward job tests. */
public final class Screens {
    private static int phones;

    private Screens() {
    }

    /** A phone number that no account of this run has used yet. */
    public static String newPhone() {
        return "1390000" + String.format("%04d", ++phones);
    }

    /** Signs in a new account of this run, as the app does. */
    public static AccountUser signIn(BookServer server) throws Exception {
        return Jobs.signIn(server, newPhone(), "secret");
    }

    /** The "result" object of a server reply. */
    public static JsonObject result(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("result");
    }

    /** The account's coin balance as the server holds it. */
    public static int serverCredit(BookServer server, String token) throws Exception {
        return result(server.call("GET", "credit/sources", token, null)).get("credit").getAsInt();
    }

    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Clicks a view of a dialog and lets the click handler's debounce end. */
    public static void click(Dialog d, int id) throws InterruptedException {
        d.findViewById(id).performClick();
        Jobs.settle(200);
    }
}
