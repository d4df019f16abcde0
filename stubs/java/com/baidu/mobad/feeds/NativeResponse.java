/*
 * Stand-in for the Baidu Mob ads SDK's NativeResponse (one feed ad), written for this app because the
 * SDK is not available to the build. The stand-in BaiduNative never loads an ad, so no instance of
 * this ever reaches the app; it only gives the app's calls a type.
 */
package com.baidu.mobad.feeds;

import android.view.View;

public interface NativeResponse {
    String getImageUrl();

    void recordImpression(View view);

    void handleClick(View view);
}
