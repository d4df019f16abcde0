/*
 * Stand-in for Tinker's ApplicationLike (Tencent's hot-fix engine, not served here), written for
 * this app so that Bugly's Beta.installTinker() can load its classes. No patch is ever applied.
 */
package com.tencent.tinker.entry;

import android.app.Application;

public abstract class ApplicationLike {
    private final Application application;

    public ApplicationLike(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
