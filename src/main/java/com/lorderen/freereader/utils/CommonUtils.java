/*
 * Static helpers used across the app: dp-to-pixel rounding, HH:mm formatting and time-window
 * checks, network connectivity, clearing keyboard view references through reflection on
 * InputMethodManager, RxJava disposal and a signed-integer text test. The only state is one shared
 * HH:mm formatter used by formatTime; isInTimeRange builds its own formatter on each call. No
 * method calls another, so they can be used in any order.
 */
package com.lorderen.freereader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorderen.device.util.Logger;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * Shared HH:mm formatter for formatTime. It uses the device's default locale and time zone, so
     * one timestamp can print differently on devices set to different zones.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private static int hitCount = 0;
    private static int hitCountAlt = 0;
    private static final String TAG = CommonUtils.class.getSimpleName();

    /**
     * dp转换为px
     *
     * @param context Context对象
     * @param dpVal   dp形式的尺寸
     * @return px形式的尺寸
     */
    public static int dpToPx(Context context, float dpVal) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel instead of
        // truncating: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        int px = (int) (dpVal * metrics.density + 0.5f);
        return px;
    }

    /**
     * 时间格式化
     *
     * @param time 时间戳
     * @return HH:mm 格式时间
     */
    public static String formatTime(long time) {
        return timeFormat.format(new Date(time));
    }

    /**
     * 清除InputMethodManager中持有的属于该Context的View引用
     *
     * @param context Context对象
     */
    public static void hideKeyboard(Context context) {
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Each of these InputMethodManager fields can keep a View reachable, and the
                // view's Context with it. A field is cleared only when it points at a view of the
                // given context.
                String[] fieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};

                for (String fieldName : fieldNames) {
                    try {
                        // getDeclaredField looks only at the runtime class itself. A field that is
                        // not there throws, the catch below handles it, and the loop moves on to
                        // the next name.
                        Field field = inputMethodManager.getClass().getDeclaredField(fieldName);
                        if (!field.isAccessible()) {
                            field.setAccessible(true);
                        }

                        Object value;
                        if ((value = field.get(inputMethodManager)) != null && value instanceof View) {
                            // A view owned by a different context means the manager is serving
                            // another window. The method then stops without clearing this field or
                            // any later one.
                            if (((View) value).getContext() != context) {
                                return;
                            }

                            field.set(inputMethodManager, (Object) null);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Null-safe dispose that skips subscriptions already disposed, so teardown code can call it
     * more than once.
     */
    public static void disposeQuietly(Disposable d) {
        if (d != null) {
            if (!d.isDisposed()) {
                d.dispose();
            }
        }
    }

    /**
     * 判断是否是数字
     *
     * @param text 字符串
     * @return 是否是数字
     */
    public static boolean isNumeric(String text) {
        // Accepts an optional leading plus or minus followed by digits, such as "-42" or "+7".
        // Decimals, spaces and grouping separators fail. A null text throws.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(text).matches();
    }

    /**
     * Checks whether time, in HH:mm, falls inside range written as "start-end", with start
     * included and end excluded. Both strings go through the same HH:mm format, so they become
     * offsets from the same day and compare directly. If range lacks '-' or ':', time lacks ':',
     * or a part cannot be parsed, the method throws IllegalArgumentException.
     */
    public static boolean isInTimeRange(String range, String time) {
        boolean inRange = false;
        if (range != null && range.contains("-") && range.contains(":")) {
            if (time != null && time.contains(":")) {
                String[] parts = range.split("-");
                long current;
                long start;
                long end;
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");

                try {
                    current = format.parse(time).getTime();
                    start = format.parse(parts[0]).getTime();
                    end = format.parse(parts[1]).getTime();
                    if (parts[1].equals("00:00")) {
                        parts[1] = "24:00";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    throw new IllegalArgumentException("Illegal Argument arg:" + range);
                }

                // a range whose end lies before its start spans midnight
                if (end < start) {
                    // Example: for range "22:00-06:00", time "23:30" passes through current >=
                    // start, "05:00" passes through current < end, and "12:00" fails both. An end
                    // of "00:00" also lands here, so "20:00-00:00" matches from 20:00 up to
                    // midnight.
                    if (current < end || current >= start) {
                        inRange = true;
                    }
                } else if (current >= start && current < end) {
                    inRange = true;
                }

                return inRange;
            } else {
                throw new IllegalArgumentException("Illegal Argument arg:" + time);
            }
        } else {
            throw new IllegalArgumentException("Illegal Argument arg:" + range);
        }
    }

    /**
     * 判断当前网络是否连接
     *
     * @param context Context对象
     * @return true 网络连接  false 网络断开
     */
    public static boolean isNetworkConnected(Context context) {
        // context must not be null. Unlike DeviceUtils.isNetworkAvailable, this requires
        // isConnected and not only isAvailable, and it logs the network info when the check fails.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            Logger.logNotice(TAG, "info " + networkInfo);
            return false;
        }
    }
}
