/*
 * Rescales the density of the application and of the given activity so that the current screen
 * width always equals 360 dp, while text sizes keep the user's font scale. The first call records
 * the original density values and registers a callback that refreshes the scaled density after a
 * font scale change. Every call then overwrites both DisplayMetrics objects, and only conversions
 * made after the call see the new values.
 */
package com.lorderen.freereader.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

public class ScreenAdapter {
    private static float initialDensity;
    private static float initialScaledDensity;

    public static void adaptScreen(@NonNull Activity activity, @NonNull final Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // initialDensity stays 0 until the first call, so the originals are recorded and the
        // callback registered only once.
        if (initialDensity == 0) {
            initialDensity = appMetrics.density;
            initialScaledDensity = appMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                public void onConfigurationChanged(Configuration configuration) {
                    if (configuration != null && configuration.fontScale > 0) {
                        ScreenAdapter.initialScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }

                }

                public void onLowMemory() {
                }
            });
        }

        float density = appMetrics.widthPixels / 360f;
        // Example: a screen 1080px wide gives density 3.0 and densityDpi 480. If the original
        // scaledDensity was 1.15 times the original density, scaledDensity becomes 3.45.
        float scaledDensity = initialScaledDensity / initialDensity * density;
        int densityDpi = (int) (density * 160.0f);
        appMetrics.density = density;
        appMetrics.scaledDensity = scaledDensity;
        appMetrics.densityDpi = densityDpi;
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = density;
        activityMetrics.scaledDensity = scaledDensity;
        activityMetrics.densityDpi = densityDpi;
    }

}
