/*
 * Stand-in for Tinker's DefaultApplicationLike (hot-fix engine, not served here): the superclass of
 * Bugly's TinkerApplicationLike. Nothing in this app creates one, so Beta.installTinker() finds no
 * ApplicationLike and installs no patching.
 */
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

public class DefaultApplicationLike extends ApplicationLike {
    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime,
                                  Intent tinkerResultIntent) {
        super(application);
    }
}
