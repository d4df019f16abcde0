/*
 * Stand-in for the GDT (Tencent) ad SDK's NativeExpressADView, written for this app because the SDK
 * is not available to the build. The stand-in NativeExpressAD never loads an ad, so none of these is
 * ever handed to the app; render and destroy do nothing.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }
}
