/*
 * Stand-in for the QQ open SDK's Tencent entry point, written for this app because the SDK is not
 * available to the build. Nothing is shared: shareToQQ does nothing.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    }
}
