/*
 * Stand-in for the TalkingData App Analytics SDK (com.tendcloud.tenddata.TCAgent), written for this
 * app because the SDK is not available to the build. It holds only the members the app calls and
 * records nothing: no events, pages or crashes are collected or sent anywhere.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    /** Set by the app before init; kept only so the assignment compiles. */
    public static boolean LOG_ON = false;

    private TCAgent() {
    }

    public static void init(Context context, String appId, String channelId) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String eventLabel) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
