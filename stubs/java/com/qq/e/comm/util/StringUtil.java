/*
 * Stand-in for the GDT (Tencent) ad SDK's StringUtil, written for this app because the SDK is not
 * available to the build. Only isEmpty, which the app calls: true for null or "".
 */
package com.qq.e.comm.util;

public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
