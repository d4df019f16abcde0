/*
 * Stand-in for the GDT (Tencent) ad SDK's ADSize, written for this app because the SDK is not
 * available to the build. The stand-in NativeExpressAD reads nothing from it, so it keeps nothing.
 */
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
