/*
 * Stand-in for the Baidu Mob ads SDK's BaiduManager, written for this app because the SDK is not
 * available to the build. init does nothing (no ad is ever served).
 */
package com.baidu.mobads;

import android.content.Context;

public class BaiduManager {

    private BaiduManager() {
    }

    public static void init(Context context) {
    }
}
