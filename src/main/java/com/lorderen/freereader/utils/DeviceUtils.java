/*
 * Device and display helpers: dp conversion, screen width and usable content height,
 * navigation-bar detection, install channel lookup, percentage formatting, encoding detection from
 * a file's byte order mark, one reused Toast, and network availability. The screen size methods
 * choose between the metrics reported to the app and the real display size, with hasNavigationBar
 * deciding which. getContentHeight also subtracts a navigation bar height taken from
 * NavigationBarUtils. The only shared state is the cached Toast and the fallback channel name.
 */
package com.lorderen.freereader.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.lorderen.freereader.app.APPApplication;
import com.meituan.android.walle.WalleChannelReader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

@SuppressLint("SimpleDateFormat")
public class DeviceUtils {
    private static Toast mToast = null;
    private static String mDefaultChannel = "main";

    public static float dpToPxFloat(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The 0.5 is added here so that dpToPx, which truncates with an int cast, rounds to the
        // nearest pixel. Callers that use this float directly get a value half a pixel high.
        return dp * density + 0.5F;
    }

    private static int getDisplayDimension(Context context, boolean isWidth) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the size of the area given to the app, which can exclude an on-screen
        // navigation bar.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return isWidth ? metrics.widthPixels : metrics.heightPixels;
    }

    public static String getChannel() {
        String channel = WalleChannelReader.getChannel(APPApplication.getInstance());
        // TextUtils.isEmpty covers both null and empty, so "main" is returned whenever the reader
        // gives nothing.
        return TextUtils.isEmpty(channel) ? mDefaultChannel : channel;
    }

    public static String formatPercent(int value, int total) {
        DecimalFormat format = new DecimalFormat("#0.00");
        // Example: value 1 and total 3 give "33.33%". The fraction is computed in double, so a
        // total of 0 gives a non-finite result instead of an exception.
        return format.format(100.0F * (float) ((double) value * 1.0D / ((double) total))) + "%";
    }

    /**
     * Reads the first three bytes and compares them, as signed byte values, with the UTF-16
     * little-endian, UTF-16 big-endian and UTF-8 byte order marks. Any other start, a missing file
     * or a read error gives GB2312.
     */
    public static String detectFileEncoding(File file) {
        String encoding = "GB2312";
        try {
            BufferedInputStream stream = new BufferedInputStream(new FileInputStream(file));
            byte[] head = new byte[3];
            stream.mark(4);
            // A file shorter than three bytes leaves the rest of head at 0, which matches none of
            // the marks.
            stream.read(head);
            stream.reset();
            if (head[0] == -1 && head[1] == -2) {
                encoding = "UTF-16LE";
            } else if (head[0] == -2 && head[1] == -1) {
                encoding = "UTF-16BE";
            } else if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
                encoding = "UTF-8";
            }
            stream.close();
            return encoding;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encoding;
    }

    public static void showToast(Context context, String text, int duration) {
        if (context != null) {
            // One Toast is built from the application context and reused. A new call replaces the
            // text of a visible toast instead of queueing another, and duration applies only when
            // the Toast is first created.
            if (mToast == null) {
                mToast = Toast.makeText(context.getApplicationContext(), text, duration);
            } else {
                mToast.setText(text);
            }
            mToast.show();
        }
    }

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // Starts from the framework's config_showNavigationBar resource. An identifier of 0 means
        // the resource is absent, which counts as no bar.
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = identifier > 0 && resources.getBoolean(identifier);

        try {
            // the emulator property overrides the resource setting
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProperties.getMethod("get", String.class);
            // SystemProperties is not public API, so it is reached through reflection. Any failure
            // leaves the resource result unchanged.
            String mainKeys = (String) getMethod.invoke(systemProperties, "qemu.hw.mainkeys");
            // "1" turns the bar off and "0" turns it on; any other value keeps the resource
            // result.
            if ("1".equals(mainKeys)) {
                hasNavigationBar = false;
            } else if ("0".equals(mainKeys)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }

        return hasNavigationBar;
    }

    public static int getScreenWidth(Context context) {
        // With a navigation bar the app-visible width is used, otherwise getRealScreenDimension.
        // For width, that method also returns the metrics width.
        return hasNavigationBar(context) ? getDisplayDimension(context, true) : getRealScreenDimension(context, true);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) dpToPxFloat(context, dp);
    }

    /**
     * For height, calls Display.getRealSize through reflection, which reports the full physical
     * size including system bars. If the call fails, the metrics height is used instead. Width
     * always comes from the app-visible metrics.
     */
    private static int getRealScreenDimension(Context context, boolean isWidth) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        if (isWidth) {
            return metrics.widthPixels;
        } else {
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(metrics);

            try {
                Point size = new Point();
                Method getRealSize = Display.class.getMethod("getRealSize", Point.class);
                getRealSize.invoke(display, size);
                return size.y;
            } catch (Exception e) {
                return metrics.heightPixels;
            }
        }
    }

    public static String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(System.currentTimeMillis());
    }

    public static int getContentHeight(Context context) {
        int navigationBarHeight = 0;
        // The second element of the size array from NavigationBarUtils is taken as the bar height.
        // It is subtracted only when that class reports a bar.
        if (NavigationBarUtils.hasNavigationBar(context)) {
            int[] navigationBarSize = NavigationBarUtils.getNavigationBarSize(context);
            navigationBarHeight = navigationBarSize[1];
        }
        // The base height comes from the app-visible metrics when hasNavigationBar is true and
        // from the real display size otherwise. The two navigation-bar checks therefore decide
        // independently.
        if (hasNavigationBar(context)) {
            return getDisplayDimension(context, false) - navigationBarHeight;
        } else {
            return getRealScreenDimension(context, false) - navigationBarHeight;
        }
    }

    /**
     * Null-safe network check: a null context or a missing ConnectivityManager gives false. A
     * network that is available but not yet connected still counts.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isAvailable();
            }
        }
    }
}
