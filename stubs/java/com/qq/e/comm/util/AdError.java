/*
 * Stand-in for the GDT (Tencent) ad SDK's AdError, written for this app because the SDK is not
 * available to the build. The stand-in ad classes hand one of these to onNoAD: there is never an ad.
 */
package com.qq.e.comm.util;

public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
