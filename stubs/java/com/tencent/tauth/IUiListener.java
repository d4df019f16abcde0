/*
 * Stand-in for the QQ open SDK's IUiListener, written for this app because the SDK is not available
 * to the build. The stand-in Tencent only ever calls onError (QQ is not there).
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
