/*
 * Stand-in for Tinker's log (Tencent's hot-fix engine, not served here): Bugly's TinkerManager
 * reports through it that no ApplicationLike is installed. Hands each line to the log that Bugly
 * sets, or to Android's log.
 */
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {
    private static TinkerLogImp imp;

    public interface TinkerLogImp {
        void v(String tag, String format, Object... args);

        void i(String tag, String format, Object... args);

        void w(String tag, String format, Object... args);

        void d(String tag, String format, Object... args);

        void e(String tag, String format, Object... args);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... args);
    }

    public static void setTinkerLogImp(TinkerLogImp logImp) {
        imp = logImp;
    }

    public static void d(String tag, String format, Object... args) {
        if (imp != null) imp.d(tag, format, args); else Log.d(tag, String.format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        if (imp != null) imp.i(tag, format, args); else Log.i(tag, String.format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        if (imp != null) imp.w(tag, format, args); else Log.w(tag, String.format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        if (imp != null) imp.e(tag, format, args); else Log.e(tag, String.format(format, args));
    }
}
