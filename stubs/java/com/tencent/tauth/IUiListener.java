/*
 * Stand-in for the QQ open SDK's IUiListener, written for this app because the SDK is not available
 * to the build. Only the type of shareToQQ's listener; the app passes none.
 */
package com.tencent.tauth;

public interface IUiListener {
}
