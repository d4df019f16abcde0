/*
 * Stand-in for the GDT (Tencent) ad SDK's ADSize, written for this app because the SDK is not
 * available to the build. It only carries the requested width and height; the stand-in NativeExpressAD reads nothing from it.
 */
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
