/*
 * Stand-in for the Baidu Mob ads SDK's AdView, written for this app because the SDK is not available
 * to the build. Only the static setAppSid the app calls; it does nothing (no ad is ever served).
 */
package com.baidu.mobads;

import android.content.Context;

public class AdView {

    private AdView() {
    }

    public static void setAppSid(Context context, String appSid) {
    }
}
