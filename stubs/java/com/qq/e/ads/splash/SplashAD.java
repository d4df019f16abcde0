/*
 * Stand-in for the GDT (Tencent) ad SDK's SplashAD, written for this app because the SDK is not
 * available to the build. It shows nothing: after construction it answers the listener with onNoAD,
 * posted to the main thread as a real (asynchronous) answer would be.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(1, "no ad: the GDT ad SDK is not part of this build"));
            }
        });
    }
}
