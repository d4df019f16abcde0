/*
 * Stand-in for the QQ open SDK's QQShare, written for this app because the SDK is not available to
 * the build. Only the bundle keys the app puts its share parameters under.
 */
package com.tencent.connect.share;

public class QQShare {

    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";

    private QQShare() {
    }
}
