package com.lorderen.freereader.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Navigation bar and notch (display cutout) sizes. Sizes are {width, height} in pixels.
 */
public class NavigationBarUtils {

    /**
     * True when the navigation bar currently takes screen space, i.e. the real screen is larger
     * than the area given to the app.
     */
    public static boolean hasNavigationBar(Context context) {
        int[] size = getNavigationBarSize(context);
        return size[0] > 0 && size[1] > 0;
    }

    /**
     * The bar at the bottom gives {screen width, bar height}, a bar at the side {bar width, screen
     * height}; no bar gives {0, 0}.
     */
    public static int[] getNavigationBarSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point appSize = new Point();
        Point realSize = new Point();
        display.getSize(appSize);
        display.getRealSize(realSize);
        if (appSize.x < realSize.x) {
            return new int[]{realSize.x - appSize.x, appSize.y};
        }
        if (appSize.y < realSize.y) {
            return new int[]{appSize.x, realSize.y - appSize.y};
        }
        return new int[]{0, 0};
    }

    /**
     * Only known for an attached Activity window on Android 9 and later.
     */
    public static boolean isNotchScreen(Context context) {
        return getDisplayCutout(context) != null;
    }

    /**
     * {cutout width, top inset}; {0, 0} without a notch.
     */
    public static int[] getNotchSize(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = getDisplayCutout(context);
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                return new int[]{cutout.getBoundingRects().get(0).width(), cutout.getSafeInsetTop()};
            }
        }
        return new int[]{0, 0};
    }

    private static DisplayCutout getDisplayCutout(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return null;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
