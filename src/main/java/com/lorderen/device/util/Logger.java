/*
 * Static logging helpers that put "hugereader-" in front of every tag and replace a null message
 * with "". They forward to android.util.Log at info level (logInfo, logNotice) or error level
 * (logError), all gated by the private enabled flag.
 */
package com.lorderen.device.util;

import android.util.Log;

public class Logger {

    private static boolean enabled = true;
    private static final String LOG_PREFIX = "hugereader-";

    public static void logInfo(String tag, String msg) {

        if (msg == null) {
            msg = "";
        }
        tag = LOG_PREFIX + tag;
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void logNotice(String tag, String msg) {

        if (msg == null) {
            msg = "";
        }
        tag = LOG_PREFIX + tag;
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {

        if (msg == null) {
            msg = "";
        }
        tag = LOG_PREFIX + tag;
        if (enabled) {
            Log.e(tag, msg);
        }
    }

}
