/*
 * Stand-in for the JPush Android client SDK (cn.jpush.android.api.JPushInterface), written for this
 * app because the SDK is not available to the build. init and setDebugMode do nothing: no push
 * service is started, so no registration id or push message ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
