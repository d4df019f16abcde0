/*
 * Stand-in for the Baidu Mob ads SDK's NativeErrorCode, written for this app because the SDK is not
 * available to the build. The stand-in BaiduNative always fails with LOAD_AD_FAILED.
 */
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
